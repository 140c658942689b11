/*
 * Connects the views of one inflated layout, plus its included header and footer layouts, to
 * fields and tracks when they need rebinding. The public constructor walks the view tree with
 * mapBindings, using the static include table and id map, and hands the filled slot array to the
 * private constructor. The private constructor casts the slots into fields and registers the
 * included bindings. dirtyFlags is shared by every method: bit 1 marks a header change, bit 2 a
 * footer change and bit 4 a full invalidation, and executeBindings clears it and forwards to the
 * header and then the footer.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityCaptureAttendanceBindingImpl extends ActivityCaptureAttendanceBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view resource ids to binding slots so mapBindings can place views it finds by id;
     * shared by every instance and filled once in the static block.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit set of pending work: 1 header changed, 2 footer changed, 4 everything invalidated; the
     * constructor writes it directly, and every other method reads or writes it under synchronized
     * (this).
     */
    public long dirtyFlags;

    public ActivityCaptureAttendanceBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Array of 26 slots, 0 to 25: slot 0 is the root, slots 1 and 2 hold the includes, and
        // slots 3 to 25 come from viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, includedLayouts, viewsWithIds));
    }

    static {
        includedLayouts = new IncludedLayouts(23);
        // Index 0 names the root as the parent of both includes; the two int arrays give their
        // slots and layout resource ids, in the same order as the names.
        includedLayouts.setIncludes(0, new String[]{"layout_header", "layout_footer"}, new int[]{1, 2}, new int[]{2131492947, 2131492946});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each put maps a view id to the slot that view fills; putting the same key twice would
        // overwrite the earlier slot.
        sparseIntArray.put(2131296564, 3);
        sparseIntArray.put(2131296852, 4);
        sparseIntArray.put(2131296853, 5);
        sparseIntArray.put(2131296885, 6);
        sparseIntArray.put(2131296456, 7);
        sparseIntArray.put(2131296916, 8);
        sparseIntArray.put(2131296917, 9);
        sparseIntArray.put(2131296569, 10);
        sparseIntArray.put(2131296790, 11);
        sparseIntArray.put(2131296893, 12);
        sparseIntArray.put(2131296566, 13);
        sparseIntArray.put(2131296789, 14);
        sparseIntArray.put(2131296555, 15);
        sparseIntArray.put(2131296920, 16);
        sparseIntArray.put(2131296722, 17);
        sparseIntArray.put(2131296921, 18);
        sparseIntArray.put(2131296540, 19);
        sparseIntArray.put(2131296524, 20);
        sparseIntArray.put(2131296391, 21);
        sparseIntArray.put(2131296373, 22);
        // The photo controls the capture screen toggles.
        sparseIntArray.put(com.selteza.nmms.R.id.layoutCapture, 23);
        sparseIntArray.put(com.selteza.nmms.R.id.layoutNoPhoto, 24);
        sparseIntArray.put(com.selteza.nmms.R.id.cbNoPhoto, 25);
    }

    private ActivityCaptureAttendanceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts each slot to the view type the superclass expects; a view of another type in that
        // slot would throw ClassCastException here.
        super(dataBindingComponent, view, (Button) bindings[22], (CheckBox) bindings[21], (EditText) bindings[7], (ImageView) bindings[20], (ImageView) bindings[19], (ConstraintLayout) bindings[15], (LayoutFooterBinding) bindings[2], (LayoutHeaderBinding) bindings[1], (ConstraintLayout) bindings[3], (RecyclerView) bindings[17], (Spinner) bindings[14], (Spinner) bindings[11], (TextView) bindings[5], (TextView) bindings[16], (TextView) bindings[18]);
        // All bits stay set until invalidateAll below replaces them with the full-invalidation
        // bit.
        this.dirtyFlags = -1;
        // Register this binding as the container of the included layouts
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutCapture = (ConstraintLayout) bindings[23];
        this.layoutNoPhoto = (ConstraintLayout) bindings[24];
        this.cbNoPhoto = (CheckBox) bindings[25];
        // containerLayout and layoutCapture refer to the same view from here on.
        this.containerLayout = this.layoutCapture;
        // Stores this binding as the root view's tag, which lets the library find the binding
        // again from the view.
        setRootTag(view);
        // Marks everything dirty and schedules the first executeBindings, which cascades to the
        // header and footer.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit before the included bindings run, so a change flagged while they
            // run stays pending for the next pass.
            this.dirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so rebinding only means running the included
        // bindings.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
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
        if (this.headerBinding.hasPendingBindings() || this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 4 replaces any header or footer bits, because a full rebind
            // covers them.
            this.dirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header and 1 the footer; any other id is ignored and reports no
        // change.
        if (localFieldId == 0) {
            return onChangeHeaderBinding((LayoutHeaderBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeFooterBinding((LayoutFooterBinding) object, fieldId);
    }

    private boolean onChangeHeaderBinding(LayoutHeaderBinding layoutHeaderBinding, int fieldId) {
        // Only fieldId 0, the whole-object change id in the data binding library, counts; for
        // example, dirtyFlags 0 becomes 1 here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFooterBinding(LayoutFooterBinding layoutFooterBinding, int fieldId) {
        // Same rule as the header handler but sets bit 2, so a header change followed by a footer
        // change leaves dirtyFlags at 3.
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
