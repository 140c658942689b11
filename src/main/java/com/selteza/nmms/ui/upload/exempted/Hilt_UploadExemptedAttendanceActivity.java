/*
 * Base for the exempted-attendance upload activity, holding one lazily built
 * ActivityComponentManager behind a lock. The constructor adds a context listener that performs
 * one-time injection through that manager. getDefaultViewModelProviderFactory routes ViewModel
 * creation through Hilt, with the default factory as the delegate. onCreate takes a
 * SavedStateHandleHolder from the manager when the application is a GeneratedComponentManager, and
 * onDestroy clears it.
 */
package com.selteza.nmms.ui.upload.exempted;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.selteza.nmms.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_UploadExemptedAttendanceActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published under the lock is fully visible to threads reading it
   * without the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Read and set by the context listener so that the component is fetched only for the first
   * callback.
   */
  public boolean injected = false;

  public Hilt_UploadExemptedAttendanceActivity() {
    // Adding the listener during construction ensures it runs when the context first becomes
    // available.
    addOnContextAvailableListener(new Hilt_UploadExemptedAttendanceActivity$1((UploadExemptedAttendanceActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // First check without the lock for speed, then again inside it so that racing threads create
    // only one manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // For any other application type, no holder is fetched and the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's default creation extras, which must be a
      // MutableCreationExtras for the cast to succeed.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras((MutableCreationExtras) getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Skipped when onCreate set no holder, such as when the application is not a
    // GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
