/*
 * Binds a face-presence detection result to a card item and shows its precision as a percentage in
 * nameText. Setters and invalidateAll set bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits, and writes the text only when either
 * bit was set. Bit 0x1 marks a new result and bit 0x2 a full refresh.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvera.facepresence.PresenceDetectionResult;

public class ItemCaptureAttendanceBindingImpl extends ItemCaptureAttendanceBinding {

    /**
     * Maps each key to a slot in the six-entry bindings array that mapBindings fills; slots 2 to 5
     * hold the views found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296562, 2);
        sViewsWithIds.put(2131296557, 3);
        sViewsWithIds.put(2131296846, 4);
        sViewsWithIds.put(2131296537, 5);
    }

    public ItemCaptureAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six views, with slot 0 holding the root
        // card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCaptureAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Field initializers run after the super call, so mDirtyFlags has just been set to all
        // ones; this call replaces it with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPresenceResult(PresenceDetectionResult PresenceResult) {
        this.presenceResult = PresenceResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // data binding id of the variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter call made during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PresenceDetectionResult presenceResult = this.presenceResult;
        float presenceResultPrecision = 0;
        String presenceResultPrecisionPer100FloatToStringConcatStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read presenceResult?.precision
                presenceResultPrecision = ((presenceResult) != null) ? (presenceResult.getPrecision()) : (0);
                // Example: a precision of 0.875 gives 87.5 and the text "Accuracy : 87.5 %"; a
                // null result gives "Accuracy : 0.0 %".
                presenceResultPrecisionPer100FloatToStringConcatStr = "Accuracy : " + presenceResultPrecision * 100.0F + " %";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, presenceResultPrecisionPer100FloatToStringConcatStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.selteza.nmms.BR.data == variableId) {
            // A value of another type fails the cast with ClassCastException; null passes the cast
            // and is shown as 0.0 %.
            setPresenceResult((PresenceDetectionResult) variable);
            return true;
        }
        return false;
    }
}
