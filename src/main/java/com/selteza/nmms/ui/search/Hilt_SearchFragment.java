/*
 * Fragment base that replaces its own context and layout inflater with a Hilt
 * FragmentContextWrapper and lazily builds one FragmentComponentManager under a lock. Either
 * onAttach overload builds the wrapper from the base context. On the first attach only, it also
 * fetches the component through the injector interface, guarded by the injected flag. getContext()
 * and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views reach the Hilt
 * component. generatedComponent() and componentManager() share one field and lock, so the first of
 * them to run creates the manager.
 */
package com.selteza.nmms.ui.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned only while null, so the first initContextWrapper call fixes the wrapper for the rest
   * of this instance's life.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base
   * context, taken together with the wrapper.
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
    // Before the first attach this always returns null. After detach, the old wrapper is returned
    // only when Hilt's getContext fix is disabled (what contextFixEnabled holds).
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // A second attach to a different activity fails here, because the existing wrapper still
    // resolves to the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before the component is fetched, so a repeated attach does not fetch it
    // again.
    if (!injected) {
      injected = true;
      SearchFragment fragment = (SearchFragment) this;
      ((SearchFragment_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload runs the same wrapper setup and one-time injection, but it has no check
    // against an earlier activity.
    initContextWrapper();
    if (!injected) {
      injected = true;
      SearchFragment fragment = (SearchFragment) this;
      ((SearchFragment_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so views inflated for this
    // fragment get Hilt's fragment-aware context.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    // This uses the same double-checked lock as componentManager(), so both methods work on one
    // manager.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the fragment's default factory, passing it in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected  = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The volatile field makes a manager built under the lock by one thread visible to the
    // unlocked check in another thread.
    return fragmentComponentManager;
  }
}
