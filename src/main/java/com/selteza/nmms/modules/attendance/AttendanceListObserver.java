/*
 * Rebuilds the applicant list from stored Attendance rows and then chains a second lookup. Once
 * the rows are shown, the attendance details for the same work and muster roll are requested and
 * handed to AttendanceObserver with id 12. That id falls to the observer's default branch, which
 * restores the saved group photo and head count.
 */
package com.selteza.nmms.modules.attendance;

import androidx.lifecycle.Observer;

import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.modules.attendance.pojo.Applicant;

import java.util.ArrayList;

// Adds the stored attendance records to the applicant list and then loads
// the attendance details of the work.
public final class AttendanceListObserver implements Observer {

    public final AttendanceActivity activity;
    public final String workCode;
    public final String musterRoll;

    public AttendanceListObserver(AttendanceActivity activity, String workCode, String musterRoll) {
        this.activity = activity;
        this.workCode = workCode;
        this.musterRoll = musterRoll;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList<Attendance> applicantAttendanceList = (ArrayList<Attendance>) obj;

        for (Attendance attendance : applicantAttendanceList) {
            // The Attendance row holds no value for the remaining fields, so they are filled with
            // four empty strings and false.
            Applicant workerDetail = new Applicant(attendance.applicantName, attendance.jobCardNumber, attendance.applicantNumber, attendance.attendance, attendance.blockCode, attendance.panchayatCode,
                    attendance.dateFrom, attendance.dateTo, attendance.dayNumber, "", "", "", "", false);
            activity.applicants.add(workerDetail);
        }
        activity.applicantAdapter.notifyDataSetChanged();

        activity.repository.getAttendanceDetails(activity, activity.workId, workCode,musterRoll).observe(activity, new AttendanceObserver(activity, 12));
    }
}
