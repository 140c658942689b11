/*
 * Binds the sub-modules layout. mapBindings fills four slots: the root ConstraintLayout in slot 0,
 * the header and footer bindings in slots 1 and 2, and a RecyclerView found by id in slot 3. A
 * long of dirty bits records a header change as 0x1, a footer change as 0x2 and a full
 * invalidation as 0x4. invalidateAll sets it and schedules a rebind. executeBindings clears it and
 * runs the includes' own bindings, since this layout binds no expressions itself.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySubModulesBindingImpl extends ActivitySubModulesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts fully set, so work is pending until the first executeBindings. The constructor's
     * invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    static {
        // The capacity of 4 matches the slot count passed to mapBindings. The includes go into
        // slots 1 and 2 beneath slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_footer"}, new int[]{1, 2}, new int[]{com.selteza.nmms.R.layout.layout_header, com.selteza.nmms.R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view lands in slot 3, which the private constructor casts to
        // RecyclerView.
        sViewsWithIds.put(2131296731, 3);
    }

    public ActivitySubModulesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySubModulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the footer first even though its slot is 2. The argument order
        // follows the constructor signature, not the slot order.
        super(bindingComponent, root, (LayoutFooterBinding) bindings[2],
                (LayoutHeaderBinding) bindings[1], (RecyclerView) bindings[3]
        );
        // Registers each include as contained, so its changes flow to this binding. An include
        // missing from the array is skipped.
        if (this.layoutFooter != null) {
            setContainedBinding(this.layoutFooter);
        }
        if (this.layoutHeader != null) {
            setContainedBinding(this.layoutHeader);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // mark everything dirty and schedule a rebind
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing before the includes run means a change arriving during their execution is
            // kept as a new bit.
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
        // Reached only when own flags are 0; the header is checked before the footer.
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
            // Overwrites rather than ORs, so flags of 0x1 become 0x4.
            mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 return false.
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
        // A non-zero fieldId is ignored and returns false. With fieldId 0, flags 0x4 become 0x5.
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
