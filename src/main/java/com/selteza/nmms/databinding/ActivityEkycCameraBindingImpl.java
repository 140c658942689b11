/*
 * Maps the camera layout's views into its parent's fields and keeps a one-bit dirty flag. The
 * public constructor collects seven slots with mapBindings. The private one casts them, clears the
 * root's tag, stores this binding on the root and requests a first bind. executeBindings just
 * resets the flag, because the layout binds nothing.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityEkycCameraBindingImpl extends ActivityEkycCameraBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public ActivityEkycCameraBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: 0 is the root and 1 to 6 are the views listed in viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot order here decides the casts below; for example, slot 1 is cast to TextView for
        // captionView and slot 6 to Button.
        sparseIntArray.put(2131296886, 1);
        sparseIntArray.put(2131296907, 2);
        sparseIntArray.put(2131296556, 3);
        sparseIntArray.put(2131296713, 4);
        sparseIntArray.put(2131296536, 5);
        sparseIntArray.put(2131296368, 6);
    }

    private ActivityEkycCameraBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The root ConstraintLayout in slot 0 becomes captureControlPanel; a view in a slot whose
        // type differs from the cast throws ClassCastException.
        super(dataBindingComponent, view, (Button) bindings[6], (ImageView) bindings[5], (FrameLayout) bindings[3], (ConstraintLayout) bindings[0], (PreviewView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // All bits stay set until invalidateAll narrows them to 1.
        this.dirtyFlags = -1;
        this.captureControlPanel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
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
            // Single rebind bit; with no observed fields, onFieldChange returns false and never sets another.
            this.dirtyFlags = 1;
        }
        // Schedules the pass instead of running it inline.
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
