/*
 * Puts the muster roll text from a SyncMusterRollDetails into musterTitle; the icon, container,
 * list and detail views are only looked up. Setting the variable or calling invalidateAll sets a
 * dirty bit under the object lock and requests a rebind. executeBindings reads getMusterRoll and
 * writes the result when bit 0x1 or 0x2 is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.models.SyncMusterRollDetails;

public class ItemSyncMusterollBindingImpl extends ItemSyncMusterollBinding {

    /**
     * The keys map to slots 2 to 7; slots 0 and 1, the root card and musterTitle, come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296562, 2);
        sViewsWithIds.put(2131296557, 3);
        sViewsWithIds.put(2131296897, 4);
        sViewsWithIds.put(2131296922, 5);
        sViewsWithIds.put(2131296732, 6);
        sViewsWithIds.put(2131296527, 7);
    }

    public ItemSyncMusterollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemSyncMusterollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // musterTitle takes slot 1 and is the only bound text; musterDetail takes slot 5 and is
        // never written here.
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]);
        ConstraintLayout unboundLayout = (ConstraintLayout) bindings[3];
        TextView unboundText = (TextView) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        this.musterTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value is replaced by 0x2 and
        // the first pass writes the title even without data.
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
    public final void setMusterRollDetails(com.selteza.nmms.models.SyncMusterRollDetails MusterRollDetails) {
        this.mMusterRollDetails = MusterRollDetails;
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
            // The flags are read and reset in one locked step, so a setter racing with this pass
            // sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SyncMusterRollDetails musterRollDetails = mMusterRollDetails;
        java.lang.String musterRollDetailsMusterRoll = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Without details, the title text is set to null rather than left unchanged.
            if (musterRollDetails != null) {
                // read musterRollDetails.getMusterRoll()
                musterRollDetailsMusterRoll = musterRollDetails.getMusterRoll();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.musterTitle, musterRollDetailsMusterRoll);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.selteza.nmms.BR.data == variableId) {
            // Null is accepted and clears the title on the next pass; a value of another class
            // throws ClassCastException.
            setMusterRollDetails((com.selteza.nmms.models.SyncMusterRollDetails) variable);
            return true;
        }
        return false;
    }
}
