/*
 * Builds the worker Ekyc detail dialog binding from an id map of eleven views. Eight of those
 * views become typed fields of the parent, and the rest are only looked up. After the root is
 * tagged, a single dirty flag is set. hasPendingBindings reads it and executeBindings clears it,
 * all under the object's lock, with no view ever written.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogWorkerEkycDetailBindingImpl extends DialogWorkerEkycDetailBinding {
    /**
     * Eleven ids map to slots 1 to 11; the array has 12 slots, with the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131296523, 1);
        sViewsWithIds.put(2131296899, 2);
        sViewsWithIds.put(2131296898, 3);
        sViewsWithIds.put(2131296912, 4);
        sViewsWithIds.put(2131296911, 5);
        sViewsWithIds.put(2131296873, 6);
        sViewsWithIds.put(2131296870, 7);
        sViewsWithIds.put(2131296872, 8);
        sViewsWithIds.put(2131296871, 9);
        sViewsWithIds.put(2131296372, 10);
        sViewsWithIds.put(2131296373, 11);
    }

    public DialogWorkerEkycDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogWorkerEkycDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 and 11 become the two buttons and slot 1 the image. Slots 7, 9, 3, 5 and 4
        // become nameText and detailText1 to detailText4 in that order. Slots 2, 6 and 8 get no
        // field.
        super(bindingComponent, root, (Button)bindings[10], (Button)bindings[11], (CircleImageView)bindings[1], (TextView)bindings[7], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4]);
        // views bound by id without a field of their own
        TextView textView8 = (TextView) bindings[8];
        TextView textView6 = (TextView) bindings[6];
        TextView textView2 = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding only after all views are mapped, so a lookup from the
        // view finds a complete object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() runs; nothing else in this class resets the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; this layout has no variables, so there is nothing to copy
            // into the views.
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
