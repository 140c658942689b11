package com.selteza.nmms.modules.login;

import android.view.View;

public final class OtpDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity$4 callback;
    @Override
    public final void onClick(View v) {
        LoginActivity$4 callback = this.callback;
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

    public OtpDialogClickListener(LoginActivity$4 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
