/*
 * Saves attendance by building the same footer-stamped collage as the edit path. On the main
 * thread it gets a response from the view model, hands it with the attendance details to an
 * AttendanceSaveTask run on a new thread, and observes it with handleAsyncResponse. Errors dismiss
 * the progress dialog and show an error dialog.
 */
package com.selteza.nmms.ui.capture_attendance

import androidx.lifecycle.Observer
import com.selteza.nmms.modules.attendance.AttendanceSaveTask
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.ImageCollageCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CaptureAttendanceActivity.saveAttendanceCoroutine() {

    try {
        val collage = ImageCollageCreator().let {

            val applicants = applicantAdapter.getPresentApplicants()
            ImageCollageCreator.createCollage(
                footerText = "Date: ${serverDate}\nWork Code: ${selectedWorkCode}\nMuster Roll: ${selectedMusterRoll}",
                selectedApplicants = applicants
            )
        }

        // A null collage falls back to the first present applicant's image; an empty list throws
        // into the catch.
        val finalImageBase64 = collage ?: applicantAdapter.getPresentApplicants()[0].imageBase

        withContext(Dispatchers.Main) {
            val response = attendanceViewModel.saveAttendance()
            // markUnmarkedAsAbsent runs here, on the main thread, before the worker thread starts.
            val task = AttendanceSaveTask(
                this@saveAttendanceCoroutine,
                selectedWorkCode,
                selectedMusterRoll,
                serverDate,
                finalImageBase64,
                presentCount,
                headCount,
                applicantAdapter.markUnmarkedAsAbsent(),
                latitude,
                longitude,
                response,
                1
            )
            val thread = Thread(task)
            thread.start()
            // Observing with the activity as owner ties result delivery to its lifecycle.
            response.observe(this@saveAttendanceCoroutine, Observer(::handleAsyncResponse))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
            showDialog(
                com.selteza.nmms.utilities.Status.ERROR,
                DialogData("Unexpected error occurred: ${e.message}"),
                CaptureActionClickListener(this@saveAttendanceCoroutine, 29)
            )
        }

    }

}
