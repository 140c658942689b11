/*
 * Groups the muster roll entries to sync under one work code.
 */
package com.selteza.nmms.models

data class SyncDataDetails(
    val workCode: String,
    val musterRollDetails: List<SyncMusterRollDetails>
)
