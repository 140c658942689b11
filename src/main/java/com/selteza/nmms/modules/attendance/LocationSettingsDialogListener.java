/*
 * Opens the system location settings from a dialog button and then finishes an activity. The two
 * activity references swap roles by id. Id 0 starts settings from secondActivity and finishes
 * firstActivity, both cast to AttendanceActivity. Any other id starts settings from firstActivity
 * and finishes secondActivity, both cast to CaptureAttendanceActivity.
 */
package com.selteza.nmms.modules.attendance;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.ui.capture_attendance.CaptureAttendanceActivity;

// Dialog listener that opens the system location settings and finishes the activity.
// actionId 0 is used by AttendanceActivity, any other value by CaptureAttendanceActivity.
public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final BaseActivity firstActivity;
    public final BaseActivity secondActivity;

    /**
     * Both references are cast only on click, so an activity of the wrong type throws
     * ClassCastException at that point.
     */
    public LocationSettingsDialogListener(BaseActivity firstActivity, BaseActivity secondActivity, int actionId) {
        this.actionId = actionId;
        this.firstActivity = firstActivity;
        this.secondActivity = secondActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                AttendanceActivity activity = (AttendanceActivity) firstActivity;
                ((AttendanceActivity) secondActivity).startActivity(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                activity.finish();
                break;
            default:
                ((CaptureAttendanceActivity) firstActivity).startActivity(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                ((CaptureAttendanceActivity) secondActivity).finish();
                break;
        }
    }
}
