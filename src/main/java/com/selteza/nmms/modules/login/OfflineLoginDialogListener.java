/*
 * Handles the buttons of dialogs shown by OfflineLoginTask: kind 0 only closes the alert dialog,
 * and any other kind runs the activity's session check again. OfflineLoginTask creates it with
 * kind 0.
 */
package com.selteza.nmms.modules.login;

import android.view.View;

public final class OfflineLoginDialogListener implements View.OnClickListener {
    public final int kind;
    public final OfflineLoginTask callback;
    @Override
    public final void onClick(View v) {
        OfflineLoginTask callback = this.callback;
        int kind = this.kind;
        switch (kind) {
            case 0:
                callback.activity.dismissAlertDialog();
            break;
            default:
                callback.activity.verifySession();
            break;
        }

    }

    public OfflineLoginDialogListener(OfflineLoginTask callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
