/*
 * Holds one applicant's eKYC result; Gson reads and writes each field under the server key given
 * in its annotation.
 */
package com.selteza.nmms.models

import com.google.gson.annotations.SerializedName

data class EKycInput(
    @SerializedName("Applicant_No")
    val applicantNumber: Int,
    @SerializedName("Reg_No")
    val regNo: String,
    @SerializedName("eKYC_status")
    val eKycStatus: String,
    @SerializedName("eKYC_verified_date")
    val verificationDate: String,
    @SerializedName("Image_Hash")
    val photoHash: String
)
