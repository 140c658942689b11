/*
 * Connects the missing-workers dialog layout to a binding that carries no data. The constructor
 * maps the layout's views into an array by id, tags the root and marks the binding dirty. After
 * that, invalidateAll, hasPendingBindings and executeBindings set, test and clear one flag under
 * the object's lock. Because no view is ever written, a rebind only resets that flag.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * binds the missing-workers dialog; with no observed fields, only the single bit set by invalidateAll() ever
 * marks it dirty
 */
public class DialogMissingWorkersBindingImpl extends DialogMissingWorkersBinding {
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for the
     * root, so the three entries fill slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() overwrites it with 1
     * before any caller can read it.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131296567, 1);
        sViewsWithIds.put(2131296887, 2);
        sViewsWithIds.put(2131296727, 3);
    }

    public DialogMissingWorkersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root plus the three id-mapped views. No
        // included layouts exist, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogMissingWorkersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange always returns false
        super(bindingComponent, root, 0);
        // views bound by id without a field of their own
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        TextView textView = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Runs last, after every view is mapped, so the first rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a pending bind. Since executeBindings() writes no views, the scheduled pass
        // only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view updates follow the reset, because the layout declares no variables and
            // observes no fields.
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
