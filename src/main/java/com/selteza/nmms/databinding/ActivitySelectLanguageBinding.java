/*
 * Declares the typed fields of a layout with a button, a list and included header and footer
 * bindings, plus static factories that go through DataBindingUtil using activity_select_language.
 * The count of 2 observed fields passed up matches the two included bindings.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {
    public final Button button;
    public final LayoutFooterBinding layoutFooter;
    public final LayoutHeaderBinding layoutHeader;
    public final RecyclerView recyclerView;

    public ActivitySelectLanguageBinding(DataBindingComponent dataBindingComponent, View view, Button button, LayoutFooterBinding layoutFooterBinding, LayoutHeaderBinding layoutHeaderBinding, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 2);
        this.button = button;
        this.layoutFooter = layoutFooterBinding;
        this.layoutHeader = layoutHeaderBinding;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static ActivitySelectLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Unattached inflation; the caller adds the root view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_select_language, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySelectLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_select_language, root, attachToRoot);
    }

    public static ActivitySelectLanguageBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Returns the existing binding for the view, or creates one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
