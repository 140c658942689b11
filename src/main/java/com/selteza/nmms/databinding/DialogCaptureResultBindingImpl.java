/*
 * Binds the capture-result dialog, which has no includes and no variables. mapBindings fills eight
 * slots: the root NestedScrollView in slot 0 and seven views found by id in slots 1 to 7, all cast
 * into locals. The dirty state is a single bit, 0x1. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings checks only that bit.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DialogCaptureResultBindingImpl extends DialogCaptureResultBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 makes work pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // Seven ids map to slots 1 to 7. The casts in the private constructor rely on these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296567, 1);
        sViewsWithIds.put(2131296529, 2);
        sViewsWithIds.put(2131296906, 3);
        sViewsWithIds.put(2131296808, 4);
        sViewsWithIds.put(2131296725, 5);
        sViewsWithIds.put(2131296841, 6);
        sViewsWithIds.put(2131296373, 7);
    }

    public DialogCaptureResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null for the includes argument because this layout includes no other layout. 8 is the
        // slot count.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogCaptureResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so no change can ever reach onFieldChange.
        super(bindingComponent, root, 0
        );
        // views that have no field are still checked for their type
        Button button = (Button) bindings[7];
        ImageView imageView = (ImageView) bindings[2];
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        TextView firstLabel = (TextView) bindings[4];
        TextView secondLabel = (TextView) bindings[6];
        TextView thirdLabel = (TextView) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // mark everything dirty and schedule a rebind
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no includes to run, so clearing the flag is the whole execution.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No includes to consult, so the answer rests on the flag alone.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no local field is ever marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
