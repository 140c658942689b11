/*
 * Abstract binding for the activity_onboarding layout with no view fields, offering static
 * factories that inflate or bind through DataBindingUtil, which returns the concrete subclass.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    /**
     * Takes the binding component as a plain Object and forwards the field count unchanged; the
     * Impl passes 0.
     */
    public ActivityOnboardingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @androidx.annotation.NonNull
    public static ActivityOnboardingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Unattached inflation; the caller adds the root view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_onboarding, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityOnboardingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_onboarding, root, attachToRoot);
    }

    public static ActivityOnboardingBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Returns the view's existing binding or creates one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
