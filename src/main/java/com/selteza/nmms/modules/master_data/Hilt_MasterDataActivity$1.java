/*
 * Runs injection once, when the activity's context becomes available. It sets the injected flag on
 * Hilt_MasterDataActivity, so later context callbacks do nothing.
 */
package com.selteza.nmms.modules.master_data;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MasterDataActivity$1 implements OnContextAvailableListener {
  public final MasterDataActivity activity;

  public Hilt_MasterDataActivity$1(MasterDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_MasterDataActivity hiltActivity = this.activity;

    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      ((MasterDataActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
