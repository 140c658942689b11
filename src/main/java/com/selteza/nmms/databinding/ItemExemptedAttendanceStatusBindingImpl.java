/*
 * Turns one AttendanceDetails row into a status item. The stored date, reformatted, goes into
 * nameText, the upload message goes into valueText, and two boolean fields decide which icons and
 * texts are shown. setAttendanceDetails and invalidateAll set bits under the object lock and
 * request a rebind. executeBindings takes the bits, computes each value once, and writes all views
 * together when bit 0x1 or 0x2 was set. A null row leaves both flags false and both texts null, so
 * the conditional views are hidden.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selteza.nmms.core.database.table.AttendanceDetails;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemExemptedAttendanceStatusBindingImpl extends ItemExemptedAttendanceStatusBinding {

    /**
     * Slots 8 and 9 come from view ids; slots 0 to 7 come from binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296956, 8);
        sViewsWithIds.put(2131296528, 9);
    }

    public ItemExemptedAttendanceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemExemptedAttendanceStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: statusContainer is slot 0, the root,
        // and rightIcon at slot 9 receives no binding.
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        View unboundView = (View) bindings[8];
        // Clears the tag mapBindings used to find each bound view, leaving the tag free for other
        // use; rightIcon and slot 8 are found by id and are not touched.
        this.leftIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.statusContainer.setTag(null);
        this.statusSpacer.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.reasonText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh all and bit 0x1, set by setAttendanceDetails, means a new
                // row; executeBindings reacts to either through the 0x3 mask.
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
    public final void setAttendanceDetails(com.selteza.nmms.core.database.table.AttendanceDetails AttendanceDetails) {
        this.mAttendanceDetails = AttendanceDetails;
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
        // Taking and clearing the flags under the lock lets a setter that runs during binding mark
        // the binding dirty again, so the next pass picks up its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendanceDetails attendanceDetails = mAttendanceDetails;
        int attendanceDetailsExemptedViewVISIBLEViewGONE = 0;
        boolean attendanceDetailsExempted = false;
        String attendanceDetailsDate = null;
        boolean attendanceDetailsApproved = false;
        String attendanceDetailsValue = null;
        int attendanceDetailsApprovedViewGONEViewVISIBLE = 0;

        // Every value below is computed only when a flag is set; otherwise no view is written at
        // all.
        if ((dirtyFlags & 0x3L) != 0) {


            if (attendanceDetails != null) {
                // read attendanceDetails.attendanceDate
                attendanceDetailsDate = attendanceDetails.attendanceDate;
                // read attendanceDetails.isFirstAttendanceCaptured (the "approved" flag)
                attendanceDetailsApproved = attendanceDetails.isFirstAttendanceCaptured;
                // read attendanceDetails.isSecondAttendanceCaptured (the "exempted" flag)
                attendanceDetailsExempted = attendanceDetails.isSecondAttendanceCaptured;
                // read attendanceDetails.uploadMessage
                attendanceDetailsValue = attendanceDetails.uploadMessage;
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(attendanceDetailsApproved) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(attendanceDetailsExempted) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // reformat the date for display; on failure the stored text is kept
                try {
                    // The month name in the output comes from the default locale. Only the start
                    // of the text has to match yyyy-MM-dd, and anything after the day is ignored.
                    // A null date throws inside parse and stays null.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(attendanceDetailsDate);
                    attendanceDetailsDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                } catch (Exception e) {
                }
                // read attendanceDetails.approved ? View.VISIBLE : View.GONE
                attendanceDetailsApprovedViewGONEViewVISIBLE = ((attendanceDetailsApproved) ? (View.VISIBLE) : (View.GONE));
                // read attendanceDetails.exempted ? View.VISIBLE : View.GONE
                attendanceDetailsExemptedViewVISIBLEViewGONE = ((attendanceDetailsExempted) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // leftIcon, statusSpacer and dateText follow the exempted flag, and statusIcon and
            // reasonText follow the approved flag; nameText shows the reformatted date, not a
            // name.
            this.leftIcon.setVisibility(attendanceDetailsExemptedViewVISIBLEViewGONE);
            this.statusIcon.setVisibility(attendanceDetailsApprovedViewGONEViewVISIBLE);
            this.statusSpacer.setVisibility(attendanceDetailsExemptedViewVISIBLEViewGONE);
            this.dateText.setVisibility(attendanceDetailsExemptedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, attendanceDetailsDate);
            this.reasonText.setVisibility(attendanceDetailsApprovedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.valueText, attendanceDetailsValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.selteza.nmms.BR.data == variableId) {
            // Only BR.data is accepted; null passes the cast and renders the hidden state.
            setAttendanceDetails((com.selteza.nmms.core.database.table.AttendanceDetails) variable);
            return true;
        }
        return false;
    }
}
