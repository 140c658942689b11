/*
 * Base for MasterDataActivity. It lazily creates an ActivityComponentManager, exposes its
 * component for injection, and routes the default ViewModel factory through Hilt's activity
 * factory. The constructor registers the context listener that injects before onCreate runs, and
 * onCreate and onDestroy set up and clear the SavedStateHandleHolder.
 */
package com.selteza.nmms.modules.master_data;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.selteza.nmms.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_MasterDataActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Set by the context listener, so injection runs at most once per instance.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MasterDataActivity() {
    this.addOnContextAvailableListener(new Hilt_MasterDataActivity$1((MasterDataActivity) this));
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   */
  public final ActivityComponentManager componentManager() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels obtained with ViewModelProvider(this) go through
    // Hilt's activity factory first.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application app = getApplication();
    if (app instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = savedStateHandleHolder;
      // An invalid holder has no creation extras yet, so it receives the activity's default
      // extras; the cast expects them to be MutableCreationExtras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras((MutableCreationExtras) getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager, because onCreate then
    // never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
