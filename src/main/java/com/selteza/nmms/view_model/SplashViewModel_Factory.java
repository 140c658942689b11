/*
 * Builds a SplashViewModel, which has no dependencies, so get calls the no-argument constructor
 * each time. The holder's static block creates one factory instance but does not store it.
 */
package com.selteza.nmms.view_model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  @Override
  public SplashViewModel get() {
    return new SplashViewModel();
  }

  public static final class InstanceHolder {
    static {
      new SplashViewModel_Factory();
    }
  }
}
