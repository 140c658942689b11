/*
 * Bundles a list of attendance entries with the date, time, period, muster roll and work code they
 * belong to.
 */
package com.selteza.nmms.models

data class UploadBlockChainInputs(
    val attendance: List<BlockchainAttendance>,
    val date: String,
    val musterRollId: String,
    val period: Int,
    val time: String,
    val workCode: String
)
