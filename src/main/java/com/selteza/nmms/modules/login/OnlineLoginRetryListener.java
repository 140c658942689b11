/*
 * Handles the retry button of the no-internet alert from OnlineLoginTask: whatever its kind, a
 * click calls the activity's verifySession to start the login check again.
 */
package com.selteza.nmms.modules.login;

import android.view.View;

public final class OnlineLoginRetryListener implements View.OnClickListener {
    public final int kind;
    public final OnlineLoginTask callback;
    @Override
    public final void onClick(View v) {
        OnlineLoginTask callback = this.callback;
        int kind = this.kind;
        switch (kind) {
            case 0:
                callback.activity.verifySession();
            break;
            default:
                callback.activity.verifySession();
            break;
        }

    }

    public OnlineLoginRetryListener(OnlineLoginTask callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
