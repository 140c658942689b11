/*
 * Maps a layout of text input fields, input layouts, a button, a FadeImageView and a text view
 * into the fields of its parent, and keeps a single dirty bit. The public constructor fills
 * fourteen slots through mapBindings and the id table. The private one passes seven of them up,
 * clears the root's tag, stores itself on the root and requests a first bind. executeBindings only
 * clears the flag, and every change notice is declined.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selteza.nmms.utilities.FadeImageView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Fourteen slots: 0 is the root and 1 to 13 come from viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, null, viewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Putting the same id twice would overwrite the earlier slot, leaving that slot empty in
        // the array.
        sparseIntArray.put(2131296538, 1);
        sparseIntArray.put(2131296526, 2);
        sparseIntArray.put(2131296876, 3);
        sparseIntArray.put(2131296890, 4);
        sparseIntArray.put(2131296843, 5);
        sparseIntArray.put(2131296913, 6);
        sparseIntArray.put(2131296460, 7);
        sparseIntArray.put(2131296903, 8);
        sparseIntArray.put(2131296457, 9);
        sparseIntArray.put(2131296371, 10);
        sparseIntArray.put(2131296525, 11);
        sparseIntArray.put(2131296875, 12);
        sparseIntArray.put(2131296914, 13);
    }

    private ActivityLoginBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes slots 10, 9, 7, 11, 8, 6 and 13; slots 1 to 5 and 12 are mapped but not stored in
        // any field here.
        super(dataBindingComponent, view, (Button) bindings[10], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7], (FadeImageView) bindings[11], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6], (TextView) bindings[13]);
        // All bits stay set until invalidateAll replaces them with 2.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Nonzero only between invalidateAll and the next executeBindings, for example 2
                // right after construction.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit written here; onFieldChange always returns false, so no change notice adds
            // another.
            this.dirtyFlags = 2;
        }
        requestRebind();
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
