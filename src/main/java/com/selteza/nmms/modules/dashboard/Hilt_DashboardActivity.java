/*
 * Base class between BaseActivity and DashboardActivity that attaches the activity to Hilt. It
 * creates one ActivityComponentManager on first use, runs the injection step once when the context
 * becomes available, and supplies Hilt's default ViewModel factory. It also keeps a
 * SavedStateHandleHolder from onCreate until onDestroy clears it.
 */
package com.selteza.nmms.modules.dashboard;

import android.os.Bundle;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.selteza.nmms.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_DashboardActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, together with lock, lets the double-checked creation in
     * getActivityComponentManager hand a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_DashboardActivity() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The injected flag limits the injection step to one run per instance, even if the
                // listener fires again.
                if (!Hilt_DashboardActivity.this.injected) {
                    Hilt_DashboardActivity.this.injected = true;
                    // Resolves the generated injector for this activity
                    ((DashboardActivity_GeneratedInjector) Hilt_DashboardActivity.this.generatedComponent()).getClass();
                }

            }
        });
    }


    @Override
    public final ActivityComponentManager componentManager() {
        return getActivityComponentManager();
    }

    public final ActivityComponentManager getActivityComponentManager() {

        // The outer check skips locking once the manager exists; the inner check, inside the lock,
        // stops two threads from each creating one.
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
        return this.getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's activity factory, so ViewModelProvider(this) in
        // DashboardActivity goes through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application is Hilt's generated component manager;
        // otherwise it stays null, which onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponentManager) {

            this.savedStateHandleHolder = this.getActivityComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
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
