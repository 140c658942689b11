package com.selteza.nmms.modules.attendance;

import android.view.View;

// Dismisses the confirm dialog of AttendanceActivity and, when runExtraAction is true,
// continues with onConfirmed().
public final class AttendanceToggleClickListener implements View.OnClickListener {

    public final AttendanceActivity activity;
    public final boolean runExtraAction;

    public AttendanceToggleClickListener(AttendanceActivity activity, boolean runExtraAction) {
        this.activity = activity;
        this.runExtraAction = runExtraAction;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed in either case, and always before onConfirmed() runs.
        activity.dismissConfirmDialog();
        if (runExtraAction) {
            activity.onConfirmed();
        }
    }
}
