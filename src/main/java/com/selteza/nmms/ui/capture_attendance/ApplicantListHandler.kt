/*
 * Converts an emitted list of stored Attendance rows into Applicant entries on the activity and
 * refreshes the applicant adapter. It then requests session details for the work code and muster
 * roll it was built with, which CaptureAttendanceHandler kind 12 handles.
 */
package com.selteza.nmms.ui.capture_attendance

import androidx.lifecycle.Observer

import com.selteza.nmms.core.database.table.Attendance
import com.selteza.nmms.modules.attendance.pojo.Applicant

class ApplicantListHandler(
    private val activity: CaptureAttendanceActivity,
    private val workCode: String,
    private val musterRoll: String
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        // A null emission is allowed. Only the loop is skipped; the adapter refresh and the
        // session-details request below still run.
        val attendances = value as ArrayList<Attendance>?



        if (attendances != null) {
            for (attendance in attendances) {


                // Fields are copied in the Applicant constructor's positional order, so reordering
                // either side would silently swap values of the same type.
                val applicant = Applicant(
                    attendance.applicantName,
                    attendance.jobCardNumber,
                    attendance.applicantNumber,
                    attendance.attendance,
                    attendance.blockCode,
                    attendance.panchayatCode,
                    attendance.dateFrom,
                    attendance.dateTo,
                    attendance.dayNumber,
                    attendance.isBlind,
                    attendance.isEkycDone,
                    attendance.isEkycExempted,
                    attendance.embeddings,
                    attendance.isServerEmbeddings


                )

                // Attendance mode and image are not constructor arguments, so they are set after
                // the object is built.
                applicant.setAttendanceMode(attendance.attendanceMode)
                applicant.setImageBase(attendance.imageBase)
                // Appends to the list; entries already in activity.applicants are kept.
                activity.applicants.add(applicant)
            }
        }

        // Kind 12 casts its input to AttendanceDetails?, so fetchSessionDetails must emit that type.
        activity.applicantAdapter.notifyDataSetChanged()

        // The request is issued only after the list has been filled and the adapter notified.
        activity.uploadViewModel.value
            .fetchSessionDetails(activity, activity.serverDate, workCode, musterRoll)
            .observe(activity, Observer(CaptureAttendanceHandler(activity, 12)))


    }

}
