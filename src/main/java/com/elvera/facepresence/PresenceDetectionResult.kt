/*
 * Carries one presence check's outcome; defaults describe an absent, unmatched face.
 */
package com.elvera.facepresence

import android.graphics.Rect

data class PresenceDetectionResult(
    val userId: String? = null,
    val isPresent: Boolean = false,
    val faceRect: Rect? = null,
    val precision: Float = 0f,
    val attendanceMode: String = "G",
)
