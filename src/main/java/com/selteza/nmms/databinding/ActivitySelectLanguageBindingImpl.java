/*
 * Binds the select-language layout to typed fields. mapBindings fills a five-slot array: slot 0 is
 * the root ConstraintLayout, slots 1 and 2 are the included header and footer bindings, and slots
 * 3 and 4 are a RecyclerView and a Button found by id. One long of dirty bits tracks pending work:
 * 0x1 means the header changed, 0x2 the footer, and 0x4 a full invalidation. invalidateAll sets
 * the bits and requests a rebind. executeBindings clears them and runs both includes, and
 * hasPendingBindings reports work held here or in either include.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySelectLanguageBindingImpl extends ActivitySelectLanguageBinding {

    /**
     * Tells mapBindings that slot 0 holds two includes, to be placed in slots 1 and 2 with their
     * layout resources.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two ids to slots 3 and 4. Moving a slot here means changing the matching cast in the
     * private constructor, or it fails with ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first executeBindings. The
     * constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_footer"}, new int[]{1, 2}, new int[]{com.selteza.nmms.R.layout.layout_header, com.selteza.nmms.R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296726, 3);
        sViewsWithIds.put(2131296367, 4);
    }

    public ActivitySelectLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (LayoutFooterBinding) bindings[2],
                (LayoutHeaderBinding) bindings[1], (RecyclerView) bindings[3]);
        // Making each include a contained binding routes its rebind requests through this binding.
        // The null checks skip an include that mapBindings did not produce.
        if (this.layoutFooter != null) {
            setContainedBinding(this.layoutFooter);
        }
        if (this.layoutHeader != null) {
            setContainedBinding(this.layoutHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // mark everything dirty and schedule a rebind
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run. A change reported while
            // they run then sets a fresh bit instead of being wiped.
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
        // Own flags are checked first. The header and then the footer are asked only when they are
        // zero.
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
            // Plain assignment, not OR: flags of 0x3 become 0x4, since a full rebind covers both
            // earlier changes.
            mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header and 1 the footer. Any other id returns false, meaning
        // nothing was marked dirty.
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
        // Only fieldId 0 dirties this layout. For example, fieldId 0 turns flags 0 into 0x1, while
        // fieldId 5 returns false and leaves them alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLayoutFooter(LayoutFooterBinding LayoutFooter, int fieldId) {
        // Same rule as for the header, but it sets bit 0x2, so flags of 0x1 become 0x3.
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
