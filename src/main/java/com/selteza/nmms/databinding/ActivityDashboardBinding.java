/*
 * Declares the typed view fields for a layout with a drawer, a navigation view, a list and
 * included header and footer bindings, plus static factories. The inflate overloads and bind
 * delegate to DataBindingUtil with the activity_dashboard layout. The library returns the concrete
 * subclass, which fills these fields through the constructor.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
    /**
     * Root view of the layout; the Impl passes slot 0 here.
     */
    public final DrawerLayout drawerLayout;
    public final LayoutFooterBinding layoutFooter;
    public final LayoutHeaderBinding layoutHeader;
    public final NavigationView navigationView;
    public final RecyclerView recyclerView;

    public ActivityDashboardBinding(DataBindingComponent dataBindingComponent, View view, DrawerLayout drawerLayout, LayoutFooterBinding layoutFooterBinding, LayoutHeaderBinding layoutHeaderBinding, NavigationView navigationView, RecyclerView recyclerView) {
        // 2 is the count of observed fields, matching the header and footer the Impl watches
        // through onFieldChange.
        super(dataBindingComponent, view, 2);
        this.drawerLayout = drawerLayout;
        this.layoutFooter = layoutFooterBinding;
        this.layoutHeader = layoutHeaderBinding;
        this.navigationView = navigationView;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static ActivityDashboardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root element's layout parameters from the XML are not applied, and
        // the caller must attach the returned root itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_dashboard, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDashboardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_dashboard, root, attachToRoot);
    }

    public static ActivityDashboardBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Returns the binding already stored on the view, or creates one for it.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
