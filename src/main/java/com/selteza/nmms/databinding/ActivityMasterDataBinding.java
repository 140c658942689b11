/*
 * Declares the typed fields of a layout that includes a header, a footer and the same module
 * layout twice, along with a details container, a spinner and a list. Static factories go through
 * DataBindingUtil with activity_master_data. Four observed fields match the four included
 * bindings, and the second module binding is stored under two names.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMasterDataBinding extends ViewDataBinding {
    public final LayoutFooterBinding layoutFooter;
    public final LayoutHeaderBinding layoutHeader;
    public final LayoutModuleBinding moduleBinding;
    public final RecyclerView recyclerView;
    public final LayoutModuleBinding secondModuleBinding;
    public final Spinner spinner;

    public final ConstraintLayout detailsLayout;

    /** The same view as {@link #secondModuleBinding}, under the name other screens use. */
    public final LayoutModuleBinding headerLayout;

    public ActivityMasterDataBinding(DataBindingComponent dataBindingComponent, View view, LayoutModuleBinding moduleBinding, LayoutFooterBinding layoutFooterBinding, LayoutHeaderBinding layoutHeaderBinding, ConstraintLayout detailsLayout, LayoutModuleBinding secondModuleBinding, RecyclerView recyclerView, Spinner spinner) {
        // 4 observed fields, one per included binding: header, first module, footer and second
        // module, as the Impl numbers them 0 to 3.
        super(dataBindingComponent, view, 4);
        this.detailsLayout = detailsLayout;
        // headerLayout and secondModuleBinding end up holding the same included binding.
        this.headerLayout = secondModuleBinding;
        this.layoutFooter = layoutFooterBinding;
        this.layoutHeader = layoutHeaderBinding;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        // moduleBinding gets the first module include, slot 2 in the Impl, and secondModuleBinding
        // the second, slot 3.
        this.moduleBinding = moduleBinding;
        this.secondModuleBinding = secondModuleBinding;
    }

    @androidx.annotation.NonNull
    public static ActivityMasterDataBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Unattached inflation; the caller attaches the root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_master_data, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMasterDataBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_master_data, root, attachToRoot);
    }

    public static ActivityMasterDataBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Returns the view's existing binding or creates one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
