/*
 * Listener that the activity's base class adds in its constructor. On the first context-available
 * callback it marks the activity as injected and fetches its Hilt component through the injector
 * interface.
 */
package com.selteza.nmms.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
class Hilt_OnboardingActivity$1 implements OnContextAvailableListener {
  public Hilt_OnboardingActivity$1(OnboardingActivity activity) {
    this.activity = activity;
  }

  public final OnboardingActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    Hilt_OnboardingActivity this_ = this.activity;
    // The flag is set before the component is fetched, so a later callback skips this block even
    // if the fetch threw.
    if (!this_.injected) {
      this_.injected = true;
      ((OnboardingActivity_GeneratedInjector) this_.generatedComponent()).getClass();
    }
  }
}
