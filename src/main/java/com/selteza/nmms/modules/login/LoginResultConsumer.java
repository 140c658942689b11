/*
 * Consumer for the session-check chain: type 0 takes the stored flag from verifySession and either
 * reads saved user details or starts online login, and type 1 takes those details and starts
 * offline login. The error argument is not read. Both login tasks are posted with runOnUiThread,
 * so they run on the main thread whichever thread delivers the value.
 */
package com.selteza.nmms.modules.login;

import com.selteza.nmms.core.data_store.DataStoreManager;

import io.reactivex.rxjava3.functions.BiConsumer;

public final class LoginResultConsumer implements BiConsumer {
   public final int type;
   public final LoginActivity activity;

   public LoginResultConsumer(LoginActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void accept(Object value, Object error) {
      LoginActivity activity = this.activity;
      switch (this.type) {
      case 0: {
         // Stored flag read: use saved user details if present, else log in online
         Boolean hasUserDetails = (Boolean) value;
         if (hasUserDetails) {
            DataStoreManager.getUserDetails().subscribe(new LoginResultConsumer(activity, 1));
         } else {
            activity.runOnUiThread(new OnlineLoginTask(activity));
         }
         return;
      }
      default: {
         // Saved user details read as JSON
         String detailsJson = (String) value;
         activity.runOnUiThread(new OfflineLoginTask(activity, detailsJson));
         return;
      }
      }
   }
}
