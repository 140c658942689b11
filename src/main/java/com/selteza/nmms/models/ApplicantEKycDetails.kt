/*
 * Holds one applicant record as strings, compared and copied by every constructor property.
 */
package com.selteza.nmms.models

/**
 * uname and the block, district, panchayat and state codes may be omitted or null, defaulting to
 * empty; all other properties are required.
 */
data class ApplicantEKycDetails(
        var uname:String?="",
        val applicant_id:String,
        val applicant_name:String,
        val applicant_photo:String,
        val authentication_date:String,
        val authentication_status:String,
        var block_code: String? = "",
        var district_code: String? = "",
        var panchayat_code: String? = "",
        val reg_no: String,
        var state_code: String? = "",
        val transaction_id:String,
        val village_code: String,
        val applicant_image_hash: String,
        val nameAsAadhaar: String,
        val gender: String,
        var dob: String,
        var embedding: String
)
