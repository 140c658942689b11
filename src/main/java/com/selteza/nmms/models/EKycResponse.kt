/*
 * Reply to an eKYC submission, with a nullable data payload.
 */
package com.selteza.nmms.models

import com.google.gson.annotations.SerializedName

data class EKycResponse(
    val data: Data?,
    val message: String,
    val success: Boolean
) {
    /**
     * Gson fills id from either an "id" or a "txHash" key.
     */
    data class Data(
        @SerializedName(value = "id", alternate = ["txHash"]) val id: String,
    )
}
