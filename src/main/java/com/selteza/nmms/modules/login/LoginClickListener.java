/*
 * Dialog-button handler: type 0 checks the session again through verifySession, as the no-internet
 * alert uses it, and any other type closes the activity's dialog.
 */
package com.selteza.nmms.modules.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
   public final int type;
   public final LoginActivity activity;

   public LoginClickListener(LoginActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
      case 0:
         this.activity.verifySession();
         return;
      default:
         this.activity.closeDialog();
         return;
      }

   }
}
