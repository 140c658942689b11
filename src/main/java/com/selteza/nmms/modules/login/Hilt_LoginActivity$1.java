/*
 * Context-available callback that injects LoginActivity the first time it fires, setting the
 * injected flag first so later callbacks skip it.
 */
package com.selteza.nmms.modules.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
   public final LoginActivity activity;

   public Hilt_LoginActivity$1(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_LoginActivity hiltActivity = this.activity;
      // Injection runs only once per activity instance
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((LoginActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
      }
   }
}
