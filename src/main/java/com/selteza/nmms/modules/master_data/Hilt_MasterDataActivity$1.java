package com.selteza.nmms.modules.master_data;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MasterDataActivity$1 implements OnContextAvailableListener {
  public final MasterDataActivity activity;

  public Hilt_MasterDataActivity$1(MasterDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(ComponentActivity context) {
    Hilt_MasterDataActivity hiltActivity = this.activity;

    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      ((MasterDataActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
    }
  }
}
