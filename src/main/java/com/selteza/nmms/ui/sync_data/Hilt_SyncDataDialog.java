/*
 * Bottom-sheet dialog base that gives callers and its inflater a Hilt FragmentContextWrapper
 * instead of its plain context, and injects itself once when attached. initContextWrapper builds
 * the wrapper only while it is null, and getContext() and both onAttach overloads rely on it.
 * componentManager() and generatedComponent() share one volatile field and one lock, so only one
 * FragmentComponentManager is created whichever method is called first. The injected flag, set
 * before the component fetch, limits injection to the first attach.
 */
package com.selteza.nmms.ui.sync_data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SyncDataDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the base context on first use and never reassigned afterwards, even across detach
   * and reattach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set with the wrapper from FragmentGetContextFix.isFragmentGetContextFixDisabled, and read by
   * getContext() once the base context is gone.
   */
  public boolean contextFixEnabled;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the Hilt context wrapper instead of the plain fragment context.
  @Override
  public final Context getContext() {
    // With no base context, null comes back unless the stored flag is true, in which case the
    // wrapper kept from an earlier attach is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails when an existing wrapper belongs to another activity, which happens if the dialog
    // instance is attached again to a new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before the fetch, so any later attach skips injection.
    if (!injected) {
      injected = true;
      SyncDataDialog dialog = (SyncDataDialog) this;
      ((SyncDataDialog_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper here too, so getContext() and the inflater work even when only this
    // overload is called.
    initContextWrapper();
    if (!injected) {
      injected = true;
      SyncDataDialog dialog = (SyncDataDialog) this;
      ((SyncDataDialog_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater's own context, so views the dialog inflates can
    // resolve the fragment's Hilt component.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public volatile FragmentComponentManager fragmentComponentManager;

  @Override
  public final FragmentComponentManager componentManager() {
      // Double-checked locking: after creation no lock is taken, and the inner check stops two
      // racing threads from each building a manager.
      if (this.fragmentComponentManager == null) {
          synchronized (this.lock) {
              if (this.fragmentComponentManager == null) {
                  this.fragmentComponentManager = new FragmentComponentManager(this);
              }
          }
      }
      return this.fragmentComponentManager;
  }

  public final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if(fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The manager creates the component; this method only ensures the manager exists first.
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed as a delegate to Hilt's fragment factory instead of being
    // replaced.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected  = false;
}
