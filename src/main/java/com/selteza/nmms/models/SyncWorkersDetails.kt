/*
 * Holds one worker's sync record: identifiers, name, an optional bitmap and rectangle, a status
 * flag, and a description defaulting to empty.
 */
package com.selteza.nmms.models

import android.graphics.Bitmap
import android.graphics.Rect

data class SyncWorkersDetails(
    val applicant_id: String,
    val mustroll_id: String,
    val work_code: String,
    val worker_name: String,
    val worker_image: Bitmap?,
    val rect: Rect?,
    val status: Boolean,
    val description: String=""
)
