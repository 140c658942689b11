/*
 * Maps a layout's root into two slots and keeps a one-bit dirty flag, with no fields or variables
 * to bind. Construction clears the root's tag, stores this binding on the root and requests a
 * first pass. executeBindings only resets the flag.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: 0 is the root and 1 a view found by id, which is not stored in any field.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296679, 1);
    }

    private ActivityOnboardingBindingImpl(Object bindingComponent, View view, Object[] bindings) {
        // 0 observed fields, so onFieldChange never records a change.
        super(bindingComponent, view, 0);
        // All bits stay set until invalidateAll narrows them to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, resetting to 0 completes the pass, and
            // hasPendingBindings then turns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; onFieldChange always returns false.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it now.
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
