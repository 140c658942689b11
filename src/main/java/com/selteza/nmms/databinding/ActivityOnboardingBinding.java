package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    /**
     * Takes the component as Object and passes the observed-field count straight through.
     */
    public ActivityOnboardingBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
