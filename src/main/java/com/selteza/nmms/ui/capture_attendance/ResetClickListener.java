/*
 * Click handler that closes CaptureAttendanceActivity's alert dialog. actionId is stored and
 * switched on, but cases 0 and 1 and the default for every other value make the same
 * dismissAlertDialog call, so the id does not change what a click does.
 */
package com.selteza.nmms.ui.capture_attendance;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final int actionId;
    public final CaptureAttendanceActivity activity;

    public ResetClickListener(CaptureAttendanceActivity captureAttendanceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = captureAttendanceActivity;
    }

    @Override
    public final void onClick(View view) {
        CaptureAttendanceActivity captureAttendanceActivity = this.activity;
        switch (this.actionId) {
            case 0:
                captureAttendanceActivity.dismissAlertDialog();
                break;
            case 1:
                captureAttendanceActivity.dismissAlertDialog();
                break;
            default:
                captureAttendanceActivity.dismissAlertDialog();
                break;
        }
    }
}
