/*
 * Builds a DashboardViewModel for the Dagger graph. The constructor stores a repository provider,
 * and each get call takes a repository from it and passes it to a new view model.
 */
package com.selteza.nmms.view_model;

import com.selteza.nmms.modules.dashboard.DashboardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  public final Provider<DashboardRepository> repositoryProvider;

  public DashboardViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call creates a fresh view model, because no instance is cached here.
    return new DashboardViewModel(repositoryProvider.get());
  }
}
