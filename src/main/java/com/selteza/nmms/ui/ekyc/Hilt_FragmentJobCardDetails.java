/*
 * Hilt base for the FragmentJobCardDetails fragment, with the same lifecycle wiring as the dialog
 * base. The first onAttach builds a context wrapper and performs a one-time injection step against
 * the fragment component. The inflater and getContext expose that wrapper, and ViewModels come
 * from Hilt's fragment factory. One lazily created component manager, guarded by a lock, serves
 * both generatedComponent and componentManager.
 */
package com.selteza.nmms.ui.ekyc;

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

public abstract class Hilt_FragmentJobCardDetails extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by ensureContextWrapper and kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read without the lock on the fast path, so it is volatile to publish the manager safely.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured with the wrapper. It decides whether getContext may still return the wrapper once
     * the fragment has lost its base context.
     */
    public boolean needsContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents the two onAttach overloads from each repeating the injection step.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet or the wrapper's activity matches. Attaching
        // to a new activity throws, because the wrapper is not rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentJobCardDetails_GeneratedInjector injector = (FragmentJobCardDetails_GeneratedInjector) generatedComponent();
            // Nothing to inject; the cast only checks the concrete type
            FragmentJobCardDetails fragmentJobCardDetails = (FragmentJobCardDetails) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentJobCardDetails_GeneratedInjector injector = (FragmentJobCardDetails_GeneratedInjector) generatedComponent();
            // Nothing to inject; the cast only checks the concrete type
            FragmentJobCardDetails fragmentJobCardDetails = (FragmentJobCardDetails) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a Hilt wrapper around the inflater's context, so views inflated
        // for this fragment resolve against the fragment component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The first test avoids the lock when the manager already exists. The second test inside
        // the lock ensures that only one manager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless the fix flag is set. In that
        // case it falls through and returns the cached wrapper.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
