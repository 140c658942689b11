/*
 * Click handler for status-dialog buttons on the uploaded-attendance screen. The mode fixed at
 * construction decides whether a click only dismisses the alert or retries loading the work codes.
 */
package com.selteza.nmms.modules.view_uploaded_attendance;

import android.view.View;

public final class UploadedDialogClickListener implements View.OnClickListener {

    public static final int TYPE_DISMISS_POPUP = 0;
    public static final int TYPE_RELOAD_WORKCODES = 1;

    public final int mode;
    public final ViewUploadedAttendanceActivity activity;

    public UploadedDialogClickListener(ViewUploadedAttendanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case TYPE_DISMISS_POPUP:
                // Closes the dialog without retrying anything.
                activity.dismissAlertDialog();
                break;

            case TYPE_RELOAD_WORKCODES:
            // Unknown modes reload work codes, which clears the list and inserts its header again.
            default:
                activity.loadWorkCodes();
                break;
        }
    }
}
