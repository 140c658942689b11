/*
 * Binds the workers-details dialog from an id map of five views under a NestedScrollView root. Two
 * of the views are passed to the parent as typed fields and three are only looked up. The
 * constructor tags the root and invalidates. A single dirty flag then tracks whether a bind is
 * pending, and the bind itself only clears it.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DialogWorkersDetailsBindingImpl extends DialogWorkersDetailsBinding {
    /**
     * Five ids fill slots 1 to 5; slot 0 is the scrolling root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131296570, 1);
        sViewsWithIds.put(2131296919, 2);
        sViewsWithIds.put(2131296732, 3);
        sViewsWithIds.put(2131296786, 4);
        sViewsWithIds.put(2131296900, 5);
    }

    public DialogWorkersDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogWorkersDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes rootLayout and slot 3 workersList. rootLayout is the inner
        // ConstraintLayout, not the NestedScrollView root at slot 0.
        super(bindingComponent, root, (ConstraintLayout)bindings[1], (RecyclerView)bindings[3]);
        // views bound by id without a field of their own
        Space space = (Space) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Root is tagged after the child views are mapped, so the stored binding already holds
        // them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // exactly one bit is set after construction; executeBindings() is the only method here that brings
            // it back to 0
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use, so a
            // concurrent set or clear is seen whole.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets to 0 with no view work, since nothing in the layout is bound to data.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
