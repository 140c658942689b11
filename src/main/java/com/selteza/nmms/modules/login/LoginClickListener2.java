package com.selteza.nmms.modules.login;

import android.view.View;

public final class LoginClickListener2 implements View.OnClickListener {
    public final int kind;
    public final LoginActivity$3 callback;
    @Override
    public final void onClick(View v) {
        LoginActivity$3 callback = this.callback;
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

    public LoginClickListener2(LoginActivity$3 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
