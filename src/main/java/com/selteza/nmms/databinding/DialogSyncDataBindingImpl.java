/*
 * Fills the sync-data dialog's five typed fields from an id map and keeps a one-flag dirty state
 * whose rebind does no view work. The constructor maps the views and hands them to the abstract
 * parent in the order it declares. It then tags the root and invalidates. From then on the three
 * state methods set, test and clear that flag under the object's lock.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class DialogSyncDataBindingImpl extends DialogSyncDataBinding {
    /**
     * Slots 1 to 5 are assigned in id order here, but the constructor reads them in a different
     * order to match the parent's parameter list.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131296909, 1);
        sViewsWithIds.put(2131296539, 2);
        sViewsWithIds.put(2131296721, 3);
        sViewsWithIds.put(2131296530, 4);
        sViewsWithIds.put(2131296369, 5);
    }

    public DialogSyncDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 array slots: the root at 0 and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSyncDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes submitButton, 4 syncAnimation, 2 progressAnimation, 3 recyclerView and 1
        // statusText. Changing an index here hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, (Button)bindings[5], (LottieAnimationView)bindings[4], (LottieAnimationView)bindings[2], (RecyclerView)bindings[3], (TextView)bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // replaces the initial -1 so only the lowest bit stays set; hasPendingBindings() reports true until executeBindings()
            // clears it
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings() call, and again
            // after every invalidateAll().
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, because no variable or observed field feeds any
            // view.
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
