/*
 * Decides what the capture screen shows once the stored attendance record for the current site
 * arrives through LiveData. A captured second attendance ends in a status dialog. A morning entry
 * for which hoursFromNow is below 4 ends in a waiting dialog. Only when neither applies are the
 * capture controls revealed on the activity's binding. Each dialog hands its action to a
 * CaptureActionClickListener built with its own code.
 */
package com.selteza.nmms.ui.capture_attendance

import android.view.View
import androidx.lifecycle.Observer
import com.selteza.nmms.R
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.utilities.Utility

class AttendanceDetailsObserver(private val activity: CaptureAttendanceActivity):Observer<AttendanceDetails> {
    override fun onChanged(attendanceDetails: AttendanceDetails) {
        // This is checked first, so a record with the second attendance captured never reaches the
        // four-hour test.
        if (attendanceDetails.isSecondAttendanceCaptured) {
            activity.showStatusDialog(
                Status.OTHER,
                DialogData(activity.getString(R.string.attendance_alreay_taken_for_site_status)),
                CaptureActionClickListener(activity, 14)

            )
        } else if (Utility.hoursFromNow(attendanceDetails.morningAttendanceCapturedTime) < 4) {
            // The message shows the morning capture time and, in parentheses, that time moved
            // forward by addFourHours, both in 12-hour form.
            activity.showStatusDialog(
                Status.OTHER,
                DialogData("${activity.getString(R.string.attendance_in_time_message)} ${Utility.convert24To12Hour(attendanceDetails.morningAttendanceCapturedTime)}",
                    "${activity.getString(R.string.attendance_waiting_time_msg)} \n(ie. ${
                        Utility.convert24To12Hour(
                            Utility.addFourHours(attendanceDetails.morningAttendanceCapturedTime))
                    })"),
                CaptureActionClickListener(activity, 15)

            )
        } else {
            // The count text and list are hidden, while the status text, image and submit button
            // become visible.
            activity.binding.containerLayout.visibility = View.VISIBLE
            activity.binding.countText.visibility = View.GONE
            activity.binding.attendanceList.visibility = View.GONE
            activity.binding.statusText.visibility = View.VISIBLE
            activity.binding.rightImage.visibility = View.VISIBLE
            activity.binding.submitButton.visibility = View.VISIBLE
        }
    }
}
