/*
 * Maps a drawer layout with its navigation view, list and included header and footer layouts into
 * the fields of its abstract parent, and tracks pending rebinds. Construction walks the view tree
 * into six slots, registers both included bindings and requests the first bind. Header and footer
 * changes arrive through onFieldChange and set bits 1 and 2 of dirtyFlags, and invalidateAll sets
 * bit 4. executeBindings clears the flags and runs the header, then the footer.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: 0 is the drawer root, 1 the container holding the includes, 2 and 3 the
        // header and footer bindings, and 4 and 5 the views found by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    static {
        includedLayouts = new IncludedLayouts(6);
        // Index 1 makes the inner ConstraintLayout at slot 1, not the root, the parent of both
        // includes, so their bindings fill slots 2 and 3.
        includedLayouts.setIncludes(1, new String[]{"layout_header", "layout_footer"}, new int[]{2, 3}, new int[]{2131492947, 2131492946});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296654, 4);
        sparseIntArray.put(2131296728, 5);
    }

    private ActivityDashboardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (DrawerLayout) bindings[0], (LayoutFooterBinding) bindings[3], (LayoutHeaderBinding) bindings[2], (NavigationView) bindings[4], (RecyclerView) bindings[5]);
        // All bits stay set until invalidateAll replaces them with bit 4.
        this.dirtyFlags = -1;
        // The root drawer here and the inner container at slot 1 below both have their tags
        // cleared after mapping.
        this.drawerLayout.setTag(null);
        // Register this binding as the container of the included layouts
        ViewDataBinding footer = this.layoutFooter;
        if (footer != null) {
            setContainedBinding(footer);
        }
        ViewDataBinding header = this.layoutHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(view);
        // Schedules the first full bind, which also invalidates both included layouts.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Nothing here binds expressions, so the pass consists of running the header, then the
        // footer.
        executeBindingsOn(this.layoutHeader);
        executeBindingsOn(this.layoutFooter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own bits are clear; a pending header or footer still
        // makes the result true.
        if (this.layoutHeader.hasPendingBindings() || this.layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // For example, flags of 3 (header and footer changed) become 4, since a full rebind
            // covers both.
            this.dirtyFlags = 4;
        }
        this.layoutHeader.invalidateAll();
        this.layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the header handler and 1 to the footer handler; other ids return false.
        if (localFieldId == 0) {
            return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeLayoutFooter((LayoutFooterBinding) object, fieldId);
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeaderBinding, int fieldId) {
        // Only fieldId 0 marks the header dirty; other field ids return false and leave dirtyFlags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLayoutFooter(LayoutFooterBinding layoutFooterBinding, int fieldId) {
        // Footer changes set bit 2, so a header change followed by a footer change leaves
        // dirtyFlags at 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
