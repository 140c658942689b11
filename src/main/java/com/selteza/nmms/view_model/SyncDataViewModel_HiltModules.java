/*
 * Holds two empty Dagger modules that are installed in the activity-retained component and linked
 * to SyncDataViewModel through the originating-element annotation. Neither module declares any
 * bindings.
 */
package com.selteza.nmms.view_model;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SyncDataViewModel.class
)
public final class SyncDataViewModel_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
