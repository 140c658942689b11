/*
 * Builds an EkycViewModel for the Dagger graph. The stored provider is asked for a repository on
 * each get call, and that repository is handed to a new view model.
 */
package com.selteza.nmms.view_model;

import com.selteza.nmms.repository.EkycRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EkycViewModel_Factory implements Factory<EkycViewModel> {
  public final Provider<EkycRepository> repositoryProvider;

  public EkycViewModel_Factory(Provider<EkycRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EkycViewModel get() {
    // Each call creates a fresh view model; nothing is cached in this factory.
    return new EkycViewModel(repositoryProvider.get());
  }
}
