/*
 * Dagger factory for DashboardRepository; each get call builds a new repository with no caching,
 * so every injection creates its own NetworkAPI.
 */
package com.selteza.nmms.modules.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  @Override
  public final DashboardRepository get() {
    return new DashboardRepository();
  }

  public static final class InstanceHolder {
    static {
      new DashboardRepository_Factory();
    }
  }
}
