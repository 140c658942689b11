/*
 * Registration reply whose nullable data payload holds the returned address list.
 */
package com.selteza.nmms.models

data class RegisterApplicantBlockchainResponse(
    val data: RegisterResponseData?,
    val message: String,
    val success: Boolean
)
