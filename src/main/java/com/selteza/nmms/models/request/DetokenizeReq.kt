/*
 * Gson request body in which each property is sent under its annotated JSON key, not its Kotlin
 * name.
 */
package com.selteza.nmms.models.request

import com.google.gson.annotations.SerializedName

data class DetokenizeReq(
  @SerializedName("refdata") val token: String,
  @SerializedName("dflag") val flag: String,
  @SerializedName("State_code") val stateCode: String
)
