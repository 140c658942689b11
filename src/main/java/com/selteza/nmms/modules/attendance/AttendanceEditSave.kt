package com.selteza.nmms.modules.attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.modules.attendance.pojo.Applicant
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse
import com.selteza.nmms.ui.capture_attendance.CaptureAttendanceActivity

/**
 * Saves an edited morning attendance of the capture screen on a background thread: each worker's
 * mark, mode and photo, then the day's record of the muster roll with the screen's new photo
 * ([CaptureAttendanceActivity.editedImage]) and counts. The outcome is posted to the returned
 * LiveData. mobileModel is the device the edit was made on; the local tables have no column for it.
 */
fun AttendanceViewModel.saveAttendance(
    activity: CaptureAttendanceActivity,
    serverDate: String,
    workCode: String,
    musterRoll: String,
    mobileModel: String,
    latitude: Double,
    longitude: Double,
    applicants: ArrayList<Applicant>,
    presentApplicants: Int,
    headCount: Int
): LiveData<AttendanceResponse> {
    val result = MutableLiveData<AttendanceResponse>()
    Thread {
        try {
            val dao = DatabaseClient.getInstance(activity).appDatabase.onDataBaseAction()
            for (applicant in applicants) {
                dao.updateWorkerAttendance(
                    applicant.attendance, applicant.attendanceMode, applicant.imageBase, latitude.toString(),
                    longitude.toString(), serverDate, workCode, musterRoll, applicant.jobCardNumber, applicant.applicantNumber
                )
            }
            dao.updateMorningAttendance(
                activity.editedImage, presentApplicants.toString(), headCount.toString(), serverDate, workCode, musterRoll
            )
            result.postValue(AttendanceResponse(true, "Attendance updated"))
        } catch (e: Exception) {
            result.postValue(AttendanceResponse(false, "Attendance not updated: ${e.message}"))
        }
    }.start()
    return result
}
