/*
 * Builds a collage of present applicants with a date, work code and muster roll footer, then
 * passes its Base64 to updateEditedAttendance on the main thread; failures go to
 * reportEditAttendanceError.
 */
package com.selteza.nmms.ui.capture_attendance

import com.selteza.nmms.utilities.ImageCollageCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CaptureAttendanceActivity.editAttendanceCoroutine() {

    try {
        val collage = ImageCollageCreator().let {

            val applicants = applicantAdapter.getPresentApplicants()
            ImageCollageCreator.createCollage(
                footerText = "Date: ${serverDate}\nWork Code: ${selectedWorkCode}\nMuster Roll: ${selectedMusterRoll}",
                selectedApplicants = applicants
            )
        }

        // A null collage falls back to the first present applicant's image; an empty list throws
        // here and is reported below.
        val finalImageBase64 = collage ?: applicantAdapter.getPresentApplicants()[0].imageBase

        withContext(Dispatchers.Main) {
            updateEditedAttendance(finalImageBase64)

        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            reportEditAttendanceError(e)

        }

    }

}
