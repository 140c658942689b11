/*
 * Wraps one job card string, as an element of JobCardDetails.jobcardList.
 */
package com.selteza.nmms.models

data class Jobcard(
    val jobcard: String
)
