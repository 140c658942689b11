/*
 * Shows the work code of a SyncDataDetails item in syncWorkCode; the other views are looked up and
 * exposed but not bound by this class. setSyncData and invalidateAll set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings reads the work code when either bit is set.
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

import com.selteza.nmms.models.SyncDataDetails;

public class ItemSyncDataBindingImpl extends ItemSyncDataBinding {

    /**
     * Six views found by id fill slots 2 to 7 of the eight-slot array; the root card and
     * syncWorkCode sit in slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296562, 2);
        sViewsWithIds.put(2131296557, 3);
        sViewsWithIds.put(2131296918, 4);
        sViewsWithIds.put(2131296897, 5);
        sViewsWithIds.put(2131296729, 6);
        sViewsWithIds.put(2131296527, 7);
    }

    public ItemSyncDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemSyncDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to syncTitle and slot 1 to syncWorkCode, so the text bound below lands on
        // the work code view, not on the title.
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]);
        ConstraintLayout unboundLayout = (ConstraintLayout) bindings[3];
        TextView unboundText = (TextView) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        // Clears the tags of the root and syncWorkCode, the two views found through binding tags,
        // so the tags are free for other use.
        this.syncWorkCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full refresh and bit 0x1 marks a new SyncDataDetails.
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
    public final void setSyncData(com.selteza.nmms.models.SyncDataDetails SyncData) {
        this.mSyncData = SyncData;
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared here while the lock is held, hasPendingBindings
            // reports false once this pass has started.
            mDirtyFlags = 0;
        }
        SyncDataDetails syncData = mSyncData;
        java.lang.String syncDataWorkCode = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the work code null, and that null is still written to the view.
            if (syncData != null) {
                // read syncData.getWorkCode()
                syncDataWorkCode = syncData.getWorkCode();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.syncWorkCode, syncDataWorkCode);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.selteza.nmms.BR.data == variableId) {
            // Accepts only BR.data; any other id returns false and leaves the item unchanged.
            setSyncData((com.selteza.nmms.models.SyncDataDetails) variable);
            return true;
        }
        return false;
    }
}
