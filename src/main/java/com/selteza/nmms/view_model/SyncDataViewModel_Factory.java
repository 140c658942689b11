/*
 * Builds a SyncDataViewModel for the Dagger graph. The stored provider is asked for a repository
 * on each get call, and that repository is passed to a new view model.
 */
package com.selteza.nmms.view_model;

import com.selteza.nmms.repository.SyncDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncDataViewModel_Factory implements Factory<SyncDataViewModel> {
  public final Provider<SyncDataRepository> repositoryProvider;

  public SyncDataViewModel_Factory(Provider<SyncDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncDataViewModel get() {
    // Each call creates a fresh view model; nothing is cached in this factory.
    return new SyncDataViewModel(repositoryProvider.get());
  }
}
