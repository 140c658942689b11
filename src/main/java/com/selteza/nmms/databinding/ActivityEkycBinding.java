/*
 * Declares the single root-view field for the activity_ekyc layout, plus static factories that
 * inflate or bind it through DataBindingUtil, which returns the generated subclass.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root ConstraintLayout and observes no fields, so onFieldChange can never mark it dirty.
 */
public abstract class ActivityEkycBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final ConstraintLayout rootLayout;

    public ActivityEkycBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, 0);
        // The Impl passes slot 0, the root ConstraintLayout, here.
        this.rootLayout = constraintLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityEkycBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passing null and false returns an unattached view tree that the caller must add itself,
        // for example through setContentView.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_ekyc, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityEkycBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_ekyc, root, attachToRoot);
    }

    public static ActivityEkycBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Reuses a binding already stored on the view, or builds one for it.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
