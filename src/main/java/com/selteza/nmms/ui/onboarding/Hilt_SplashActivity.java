/*
 * Links SplashActivity to a Hilt activity component. The constructor registers a context-available
 * listener whose one-time block is guarded by injected. The component manager is created lazily
 * under a lock, and the view model factory wraps the default one in a HiltViewModelFactory.
 * onCreate hands creation extras to the saved-state holder, and onDestroy clears them again. The
 * constructor casts this to SplashActivity, so constructing any subclass that is not a
 * SplashActivity throws ClassCastException.
 */
package com.selteza.nmms.ui.onboarding;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.selteza.nmms.core.base.BaseActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SplashActivity() {
    SplashActivity splashActivity = ((SplashActivity)(this));
    this.A(new OnContextAvailableListener() {  @Override
      public void a(ComponentActivity activity) {
        // The injected flag limits this block to one run per instance, even if the listener fires
        // again.
        if (!splashActivity.injected) {
            splashActivity.injected = true;
            ((SplashActivity_GeneratedInjector)splashActivity.d()).getClass();
        }
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking, with the volatile field and a second null test under
    // componentManagerLock, makes concurrent callers share one ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public final ViewModelProvider.Factory l() {
    ViewModelProvider.Factory delegateFactory = super.l();
    DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class,
        this)).a();
    // requireNonNull throws if the superclass returns no factory.
    return new HiltViewModelFactory(factoryFactory.a, Objects.requireNonNull(delegateFactory), factoryFactory.b);
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only applications that implement GeneratedComponentManager get a saved-state holder;
    // otherwise the field stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().b();
      // Hand the creation extras over while the holder has neither a handle nor extras
      if (savedStateHandleHolder.b == null && savedStateHandleHolder.a == null) {
        MutableCreationExtras extras = (MutableCreationExtras) m();
        if (savedStateHandleHolder.b == null) {
          savedStateHandleHolder.a = extras;
        }
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Drops the extras reference that onCreate stored in the holder.
      savedStateHandleHolder.a = null;
    }
  }
}
