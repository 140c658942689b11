/*
 * Click handler that closes the given dialog and then asks the login screen to check its stored
 * session again.
 */
package com.selteza.nmms.modules.login;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final LoginActivity activity;
   public final Dialog dialog;

   public DialogDismissListener(LoginActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      dialog.dismiss();
      activity.verifySession();
   }
}
