/*
 * Base of LoginActivity that ties it to the Hilt activity component. Its constructor registers the
 * injection callback, so injection happens when the context first becomes available during
 * onCreate, and the component manager is created lazily. It also sends ViewModel creation through
 * Hilt's factory and keeps a saved-state holder from onCreate until onDestroy.
 */
package com.selteza.nmms.modules.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.selteza.nmms.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_LoginActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * volatile plus the lock gives double-checked creation, so each activity gets at most one
    * manager even if several threads ask first.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_LoginActivity() {
      this.addOnContextAvailableListener(new Hilt_LoginActivity$1((LoginActivity) this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }


   @Override
   public final ActivityComponentManager componentManager() {
       return getComponentManager();
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the activity's own default factory and uses it as the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Only an application that holds a component manager supplies the holder; otherwise the
      // field stays null and onDestroy skips clearing.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // An invalid holder receives this activity's default creation extras.
         if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras((MutableCreationExtras)this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }
}
