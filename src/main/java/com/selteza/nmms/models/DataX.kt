/*
 * Holds four required, immutable strings: a hash key value, an image hash, a status and a verified
 * date.
 */
package com.selteza.nmms.models

data class DataX(
        val Aadhaar_hash_key_value: String,
        val Image_Hash: String,
        val eKYC_status: String,
        val eKYC_verified_date: String
)
