package com.selteza.nmms.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector for {@link OnboardingActivity}.
 */
@OriginatingElement(
    topLevelClass = OnboardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingActivity_GeneratedInjector {

}
