/*
 * Pairs a mateId with an address as the blockchain registration request.
 */
package com.selteza.nmms.models

data class RegisterApplicantBlockchainInputs(
    val mateId: String,
    val address: String
)
