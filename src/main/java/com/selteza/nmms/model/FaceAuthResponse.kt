package com.selteza.nmms.model

/**
 * The face-authentication service's answer: result is the eKYC answer XML.
 */
data class FaceAuthResponse(
    val result: Any?
)
