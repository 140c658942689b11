/*
 * Binds the upload-attendance layout. mapBindings fills a 21-slot array: slot 0 is the root
 * ConstraintLayout, slots 1 and 2 are the header and footer includes, and slots 3 to 18 are views
 * found by id. The private constructor passes eleven slots to the superclass and casts six more
 * into locals. It then assigns photoLayout from slot 18 and copies photoLayout and btnSubmit into
 * actionsLayout and closeButton. Dirty bits are 0x1 for the header, 0x2 for the footer and 0x4 for
 * a full invalidation. executeBindings only clears them and runs the two includes.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityUploadAttendanceBindingImpl extends ActivityUploadAttendanceBinding {

    /**
     * The includes sit under slot 0 in slots 1 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sixteen ids map to slots 3 to 18. Each slot index must match a cast in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set, so a binding that has never executed reports pending work.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_footer"}, new int[]{1, 2}, new int[]{com.selteza.nmms.R.layout.layout_header, com.selteza.nmms.R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296564, 3);
        sViewsWithIds.put(2131296852, 4);
        sViewsWithIds.put(2131296853, 5);
        sViewsWithIds.put(2131296916, 6);
        sViewsWithIds.put(2131296569, 7);
        sViewsWithIds.put(2131296790, 8);
        sViewsWithIds.put(2131296893, 9);
        sViewsWithIds.put(2131296566, 10);
        sViewsWithIds.put(2131296789, 11);
        sViewsWithIds.put(2131296920, 12);
        sViewsWithIds.put(2131296722, 13);
        sViewsWithIds.put(2131296884, 14);
        sViewsWithIds.put(2131296540, 15);
        sViewsWithIds.put(2131296375, 16);
        sViewsWithIds.put(2131296370, 17);
        // The block of the photo and the two buttons.
        sViewsWithIds.put(com.selteza.nmms.R.id.photoLayout, 18);
    }

    public ActivityUploadAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count. The array must be longer than the highest slot index in
        // sViewsWithIds, here 18, or mapBindings cannot store that view.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityUploadAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, btnDownload comes from slot 17 and
        // btnSubmit from slot 16. Moving an entry in sViewsWithIds shifts these indices.
        super(bindingComponent, root, (Button) bindings[17],
                (Button) bindings[16], (ImageView) bindings[15],
                (LayoutFooterBinding) bindings[2], (LayoutHeaderBinding) bindings[1],
                (RecyclerView) bindings[13], (Spinner) bindings[11], (Spinner) bindings[8],
                (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[12]);
        // views that have no field are still checked for their type
        ConstraintLayout firstLayout = (ConstraintLayout) bindings[3];
        ConstraintLayout secondLayout = (ConstraintLayout) bindings[10];
        ConstraintLayout thirdLayout = (ConstraintLayout) bindings[7];
        TextView firstLabel = (TextView) bindings[4];
        TextView secondLabel = (TextView) bindings[9];
        TextView thirdLabel = (TextView) bindings[6];
        // Contained includes report their changes to this binding. A null include is not
        // registered.
        if (this.layoutFooter != null) {
            setContainedBinding(this.layoutFooter);
        }
        if (this.layoutHeader != null) {
            setContainedBinding(this.layoutHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super returns, so the superclass constructor sees photoLayout as null.
        this.photoLayout = (ConstraintLayout) bindings[18];
        // the observer shows the upload button as closeButton and the block as photoLayout
        this.closeButton = this.btnSubmit;
        // Copies the value photoLayout holds at this moment, so it must come after the assignment
        // above. Swapping the two would leave actionsLayout null.
        this.actionsLayout = this.photoLayout;
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // mark everything dirty and schedule a rebind
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the includes execute, so changes made during their
            // execution are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutFooter);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first, then the header, then the footer. The first non-zero answer
        // returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits: 0x3 becomes 0x4.
            mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutFooter.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist here, for the header and footer.
        switch (localFieldId) {
            case 0: {
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            }
            case 1: {
                return onChangeLayoutFooter((LayoutFooterBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        // Only fieldId 0 marks the header bit. For example, flags 0 become 0x1, and any other
        // fieldId returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLayoutFooter(LayoutFooterBinding LayoutFooter, int fieldId) {
        // With fieldId 0, flags 0x1 become 0x3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
