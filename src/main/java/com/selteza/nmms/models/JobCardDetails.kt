/*
 * Job card lookup result; Remarks is typed Any, so Gson maps it to whatever JSON type arrives.
 */
package com.selteza.nmms.models

data class JobCardDetails(
    val Remarks: Any,
    val jobcardList: List<Jobcard>,
    val status: String
)
