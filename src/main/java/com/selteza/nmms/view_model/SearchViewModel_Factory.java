/*
 * Builds a SearchViewModel for the Dagger graph. The stored provider is asked for a repository on
 * each get call, and that repository is handed to a new view model.
 */
package com.selteza.nmms.view_model;

import com.selteza.nmms.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<SearchRepository> repositoryProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call creates a fresh view model; nothing is cached in this factory.
    return new SearchViewModel(repositoryProvider.get());
  }
}
