/*
 * Holds one muster roll's id, name and work code.
 */
package com.elvera.facepresence

data class MusterRollModel(
    val id: Long,
    val muster_roll_name: String,
    val work_code: String
)
