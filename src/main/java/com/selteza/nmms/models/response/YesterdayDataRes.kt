/*
 * Gson response model that maps each JSON key to its annotated property, so grouppic fills
 * morningAttendanceStatus and sec_GroupPic fills afternoonAttendanceStatus.
 */
package com.selteza.nmms.models.response

import com.google.gson.annotations.SerializedName

data class YesterdayDataRes(
  @SerializedName("MusterRollNo") val musterRoll: Int,
  @SerializedName("grouppic") val morningAttendanceStatus: String,
  @SerializedName("sec_GroupPic") val afternoonAttendanceStatus: String,
  @SerializedName("workCode") val workCode: String
)
