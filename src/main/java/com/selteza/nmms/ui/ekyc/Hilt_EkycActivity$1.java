/*
 * Registered by the Hilt_EkycActivity constructor. When the activity's context becomes available,
 * this listener fetches the activity component once, guarded by the activity's injected flag.
 */
package com.selteza.nmms.ui.ekyc;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EkycActivity$1 implements OnContextAvailableListener {
    public final EkycActivity activity;

    public Hilt_EkycActivity$1(EkycActivity ekycActivity) {
        this.activity = ekycActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_EkycActivity hiltActivity = this.activity;
        // The flag keeps any later context callback from repeating the step.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((EkycActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
