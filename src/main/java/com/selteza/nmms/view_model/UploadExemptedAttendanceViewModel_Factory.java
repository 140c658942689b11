/*
 * Builds an UploadExemptedAttendanceViewModel for the Dagger graph. The constructor stores a
 * repository provider, and each get call takes a repository from it and passes it to a new view
 * model.
 */
package com.selteza.nmms.view_model;

import com.selteza.nmms.repository.UploadExemptedAttendanceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadExemptedAttendanceViewModel_Factory implements Factory<UploadExemptedAttendanceViewModel> {
  public final Provider<UploadExemptedAttendanceRepository> repositoryProvider;

  public UploadExemptedAttendanceViewModel_Factory(
      Provider<UploadExemptedAttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadExemptedAttendanceViewModel get() {
    // Each call creates a fresh view model, because this factory caches no instance.
    return new UploadExemptedAttendanceViewModel(repositoryProvider.get());
  }
}
