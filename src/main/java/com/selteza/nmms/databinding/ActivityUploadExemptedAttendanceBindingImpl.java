/*
 * Binds the exempted-attendance layout. mapBindings fills 13 slots: slot 0 is the root
 * ConstraintLayout, which is also stored as rootLayout; slots 1 and 2 are the header and footer
 * includes; slots 3 to 12 are views found by id. Eight slots go to the superclass and five more
 * are cast into locals, so every slot from 0 to 12 is read once. Dirty bits are 0x1 for the
 * header, 0x2 for the footer and 0x4 for a full invalidation. executeBindings clears them and then
 * runs the includes.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class ActivityUploadExemptedAttendanceBindingImpl extends ActivityUploadExemptedAttendanceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // Capacity 13 equals the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_footer"}, new int[]{1, 2}, new int[]{com.selteza.nmms.R.layout.layout_header, com.selteza.nmms.R.layout.layout_footer});
        // Ten ids map to slots 3 to 12. The private constructor's casts depend on these slot
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296564, 3);
        sViewsWithIds.put(2131296916, 4);
        sViewsWithIds.put(2131296569, 5);
        sViewsWithIds.put(2131296790, 6);
        sViewsWithIds.put(2131296893, 7);
        sViewsWithIds.put(2131296566, 8);
        sViewsWithIds.put(2131296789, 9);
        sViewsWithIds.put(2131296724, 10);
        sViewsWithIds.put(2131296375, 11);
        sViewsWithIds.put(2131296581, 12);
    }

    public ActivityUploadExemptedAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityUploadExemptedAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rootLayout. firstSpinner comes from slot 9 and
        // secondSpinner from slot 6, so changing either slot in sViewsWithIds also swaps which
        // spinner each field holds.
        super(bindingComponent, root, (Button) bindings[11],
                (LayoutFooterBinding) bindings[2], (LayoutHeaderBinding) bindings[1],
                (LottieAnimationView) bindings[12], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[10], (Spinner) bindings[9],
                (Spinner) bindings[6]
        );
        // views that have no field are still checked for their type
        ConstraintLayout firstLayout = (ConstraintLayout) bindings[3];
        ConstraintLayout secondLayout = (ConstraintLayout) bindings[8];
        ConstraintLayout thirdLayout = (ConstraintLayout) bindings[5];
        TextView firstLabel = (TextView) bindings[7];
        TextView secondLabel = (TextView) bindings[4];
        // Registers the includes as contained, skipping any that are null.
        if (this.layoutFooter != null) {
            setContainedBinding(this.layoutFooter);
        }
        if (this.layoutHeader != null) {
            setContainedBinding(this.layoutHeader);
        }
        // The root's tag is cleared through the rootLayout field because slot 0 and that field are
        // the same view.
        this.rootLayout.setTag(null);
        // Ties the root view back to this binding.
        setRootTag(root);
        // mark everything dirty and schedule a rebind
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change arriving meanwhile sets a new bit that
            // survives.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutFooter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only when this binding's own flags are 0.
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
            // Assignment, not OR, so any earlier 0x1 or 0x2 is replaced by 0x4.
            mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutFooter.invalidateAll();
        // Defers the rebind rather than executing immediately.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false.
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
        // With fieldId 0, flags 0 become 0x1. Other ids change nothing and return false.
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
