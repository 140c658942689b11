/*
 * Carries a reply's message, photo path and status, all non-null strings.
 */
package com.selteza.nmms.models

data class ApplicantEKycResponse(
    val message: String,
    val photo_path: String,
    val status: String
)
