/*
 * Supplies the constant Boolean true for SyncDataViewModel's key module, and get returns it on
 * every call. The holder's static block creates one factory instance when it initializes but does
 * not keep it.
 */
package com.selteza.nmms.view_model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SyncDataViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
