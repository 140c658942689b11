/*
 * Holds a nullable Data payload, a message and a success flag.
 */
package com.selteza.nmms.models

data class ApplicantBlockChainDetail(
    val data: Data?,
    val message: String,
    val success: Boolean
)
