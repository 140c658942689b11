/*
 * Fills a worker row from SyncWorkersDetails: applicant id, worker name and description go into
 * three texts, while the avatar, icon and three other texts are only looked up. setWorkersDetails
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the bits, reads the three strings once, and writes all of them
 * when bit 0x1 or 0x2 was set.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selteza.nmms.models.SyncWorkersDetails;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemSyncWorkersBindingImpl extends ItemSyncWorkersBinding {

    /**
     * Five views located by id fill slots 4 to 8 of the nine-slot array; slots 0 to 3 are the root
     * and the three bound texts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296714, 4);
        sViewsWithIds.put(2131296845, 5);
        sViewsWithIds.put(2131296847, 6);
        sViewsWithIds.put(2131296908, 7);
        sViewsWithIds.put(2131296537, 8);
    }

    public ItemSyncWorkersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemSyncWorkersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root container is slot 0, so workerContainer is the row's root view; the three bound
        // texts are slots 1 to 3, in applicant id, name, description order.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        TextView unboundText = (TextView) bindings[5];
        TextView unboundText1 = (TextView) bindings[6];
        TextView unboundText2 = (TextView) bindings[7];
        // Clears the tags mapBindings used to find the root and the three bound texts.
        this.workerContainer.setTag(null);
        this.workerApplicantId.setTag(null);
        this.workerName.setTag(null);
        this.workerDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything and 0x1 means a new details object; both feed the
                // 0x3 test in executeBindings.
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
    public final void setWorkersDetails(com.selteza.nmms.models.SyncWorkersDetails WorkersDetails) {
        this.mWorkersDetails = WorkersDetails;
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
            // Resetting the flags inside the lock makes hasPendingBindings false during the write,
            // and any setter called during it sets a new bit for another pass.
            mDirtyFlags = 0;
        }
        SyncWorkersDetails workersDetails = mWorkersDetails;
        java.lang.String workersDetailsApplicant_id = null;
        java.lang.String workersDetailsDescription = null;
        java.lang.String workersDetailsWorker_name = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null details object leaves all three strings null, and they are still written, so
            // each of the three views receives null.
            if (workersDetails != null) {
                // read workersDetails.getApplicant_id()
                workersDetailsApplicant_id = workersDetails.getApplicant_id();
                // read workersDetails.getDescription()
                workersDetailsDescription = workersDetails.getDescription();
                // read workersDetails.getWorker_name()
                workersDetailsWorker_name = workersDetails.getWorker_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.workerApplicantId, workersDetailsApplicant_id);
            TextViewBindingAdapter.setText(this.workerName, workersDetailsWorker_name);
            TextViewBindingAdapter.setText(this.workerDescription, workersDetailsDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.selteza.nmms.BR.data == variableId) {
            // Only BR.data is handled; any other variable id returns false.
            setWorkersDetails((com.selteza.nmms.models.SyncWorkersDetails) variable);
            return true;
        }
        return false;
    }
}
