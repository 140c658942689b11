/*
 * Updates the uploaded-attendance screen when a LiveData value arrives. The mode fixed at
 * construction decides how the raw value is cast and which activity list and adapter receive it.
 * Work codes and muster rolls are appended after the placeholder the activity already put at the
 * front of each list, while attendance details get their header row inserted here. Every branch
 * dismisses the progress dialog.
 */
package com.selteza.nmms.modules.view_uploaded_attendance;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkedDetails;
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkerAttendanceDetails;
import com.selteza.nmms.utilities.Utility;

import java.util.ArrayList;

public final class UploadedDataObserver implements Observer {

    /**
     * A value whose class does not match the observer's mode fails the cast with
     * ClassCastException.
     */
    public static final int TYPE_WORKCODE = 2;
    public static final int TYPE_MUSTERROLLS = 1;
    public static final int TYPE_ATTENDANCE_DETAILS = 0;

    public final int mode;
    public final ViewUploadedAttendanceActivity activity;

    public UploadedDataObserver(ViewUploadedAttendanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {

        switch (mode) {

            case TYPE_WORKCODE:
            // Any unknown mode is handled as work codes.
            default:
                ArrayList<String> workCodes = (ArrayList<String>) o;
                activity.workCodes.addAll(workCodes);
                activity.workCodeAdapter.notifyDataSetChanged();

                activity.dismissProgressDialog();
                break;

            case TYPE_MUSTERROLLS:
                ArrayList<String> musterRolls = (ArrayList<String>) o;
                activity.musterRolls.addAll(musterRolls);
                activity.musterRollAdapter.notifyDataSetChanged();

                activity.dismissProgressDialog();
                break;

            case TYPE_ATTENDANCE_DETAILS:
                MarkerAttendanceDetails response = (MarkerAttendanceDetails) o;

                String fromDate = Utility.toDmyFromUsDateTime(response.getDateFrom());
                String toDate = Utility.toDmyFromUsDateTime(response.getDateTo());
                String dateText = fromDate + " - " + toDate;
                activity.binding.textView.setText(dateText);

                // The header row goes at HEADER_POSITION (index 0): two blank cells, then
                // Applicants, Total and sixteen day columns, with the marked rows after it.
                // resetFilters cleared the list before the load, so this leaves exactly one
                // header.
                activity.attendanceDetails.add(ViewUploadedAttendanceActivity.HEADER_POSITION, new MarkedDetails("", "", "Applicants", "Total", "Day 1",
                        "Day 2", "Day 3", "Day 4", "Day 5", "Day 6", "Day 7", "Day 8", "Day 9", "Day 10", "Day 11", "Day 12", "Day 13", "Day 14", "Day 15", "Day 16"));
                activity.attendanceDetails.addAll(response.getMarkedAttendances());

                activity.attendanceDetailsAdapter.notifyDataSetChanged();

                // make the view visible
                activity.binding.rootLayout.setVisibility(View.VISIBLE);
                activity.dismissProgressDialog();
                break;
        }
    }
}
