/*
 * Pairs one muster roll identifier with the list of worker records synced under it.
 */
package com.selteza.nmms.models

data class SyncMusterRollDetails(val musterRoll:String,val workers:List<SyncWorkersDetails>)
