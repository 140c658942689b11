/*
 * Runs one row's exempted-attendance upload as a small step machine, where step picks the action
 * for the incoming data. Step 0 takes the attendance list and starts the morning upload through
 * UploadAttendanceConsumer with a fresh LiveData. It then feeds the first response to a new step-1
 * instance of this class. Step 1 records the morning outcome on the shared details object,
 * refreshes the activity's row and calls uploadAttendanceAt for the same position. Any other step
 * records the afternoon outcome and continues with uploadFrom at the next position.
 */
package com.selteza.nmms.ui.upload.exempted

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.core.database.table.Attendance
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.modules.upload.UploadAttendanceConsumer
import com.selteza.nmms.modules.upload.pojo.UploadResponse

class ExemptedUploadCallback(
    val activity: UploadExemptedAttendanceActivity,
    val details: AttendanceDetails,
    val position: Int,
    val step: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (step) {
            0 -> {
                val attendances: ArrayList<Attendance> = data as ArrayList<Attendance>
                val repository = activity.uploadViewModel.repository
                val liveData = MutableLiveData<UploadResponse>()
                // liveData is handed to the consumer, and the observer registered below is its
                // only reader here.
                DataStoreManager.getInstance(activity).getUserDetails().subscribe(
                    UploadAttendanceConsumer(
                        repository, details.firstAttendancePhoto, attendances, details.latitude, details.longitude,
                        "uploadExemptedAttendanceMorning", liveData, activity
                    )
                )
                // Built with the same details and position so the response updates the same row
                // that started the upload.
                val callback = ExemptedUploadCallback(activity, details, position, 1)
                // Handles only the first response, then stops observing
                liveData.observe(activity, object : Observer<UploadResponse> {
                    override fun onChanged(value: UploadResponse) {
                        liveData.removeObserver(this)
                        callback(value)
                    }
                })
            }
            1 -> {
                val response = data as UploadResponse
                // A result of "221" is treated the same as a true status.
                if (response.isStatus || response.result == "221") {
                    activity.fetchAttendance("attendanceMorning", details.attendanceDate)
                    details.isFirstAttendanceUpload = true
                    details.uploadMessage = ""
                } else {
                    details.isFirstAttendanceUpload = false
                    details.uploadMessage = response.message
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                }
                // The uploading flag is cleared before the row is replaced, so the refreshed row
                // no longer shows the morning upload in progress.
                details.morningUploading = false
                activity.replaceAttendanceAt(position, details)
                activity.uploadAttendanceAt(position, details)
            }
            else -> {
                // The cast allows null; a null response fails the isStatus check and takes the
                // failure branch, showing a toast with a null message.
                val response = data as UploadResponse?
                if (response?.isStatus == true) {
                    activity.fetchAttendance("attendanceAfternoon", details.attendanceDate)
                    details.isSecondAttendanceUpload = true
                } else {
                    details.isSecondAttendanceUpload = false
                    Toast.makeText(activity, response?.message, Toast.LENGTH_SHORT).show()
                }
                details.afternoonUploading = false
                activity.replaceAttendanceAt(position, details)
                // Moves on to the next position whatever the outcome, so one failed row does not
                // stop the rest.
                activity.uploadFrom(position + 1)
            }
        }
    }
}
