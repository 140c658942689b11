/*
 * Pairs a worker id with a present flag; both are required and immutable.
 */
package com.selteza.nmms.models

data class BlockchainAttendance(
    val present: Boolean,
    val workerId: String
)
