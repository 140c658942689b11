/*
 * Connects a layout that includes a header, a footer and one module layout twice to its parent's
 * fields, and coordinates rebinding of all four included bindings. The constructor maps twelve
 * slots, registers every include and requests a first bind. dirtyFlags gives each include a bit (1
 * header, 2 first module, 4 footer, 8 second module) and uses 16 for a full invalidation.
 * executeBindings clears it and runs the includes in include order, and hasPendingBindings reports
 * true if this binding or any include is dirty.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityMasterDataBindingImpl extends ActivityMasterDataBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public ActivityMasterDataBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Twelve slots: 0 is the root, 1 to 4 the included bindings and 5 to 11 the views from
        // viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    static {
        includedLayouts = new IncludedLayouts(12);
        // All four includes hang under the root (index 0); layout_module appears twice, filling
        // slots 2 and 3 with separate bindings of the same layout.
        includedLayouts.setIncludes(0, new String[]{"layout_header", "layout_module", "layout_module", "layout_footer"}, new int[]{1, 2, 3, 4}, new int[]{2131492947, 2131492950, 2131492950, 2131492946});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296566, 5);
        sparseIntArray.put(2131296916, 6);
        sparseIntArray.put(2131296917, 7);
        sparseIntArray.put(2131296569, 8);
        sparseIntArray.put(2131296790, 9);
        sparseIntArray.put(2131296893, 10);
        sparseIntArray.put(2131296729, 11);
    }

    private ActivityMasterDataBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 5 becomes detailsLayout, slot 9 the spinner and slot 11 the recycler; the other
        // slots from viewsWithIds are not kept.
        super(dataBindingComponent, view, (LayoutModuleBinding) bindings[2], (LayoutFooterBinding) bindings[4], (LayoutHeaderBinding) bindings[1], (ConstraintLayout) bindings[5], (LayoutModuleBinding) bindings[3], (RecyclerView) bindings[11], (Spinner) bindings[9]);
        // All bits stay set until invalidateAll replaces them with 16.
        this.dirtyFlags = -1;
        // Register this binding as the container of the included layouts
        ViewDataBinding module = this.moduleBinding;
        // Skipped when mapBindings produced no binding for that include.
        if (module != null) {
            setContainedBinding(module);
        }
        ViewDataBinding footer = this.layoutFooter;
        if (footer != null) {
            setContainedBinding(footer);
        }
        ViewDataBinding header = this.layoutHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        ViewDataBinding secondModule = this.secondModuleBinding;
        if (secondModule != null) {
            setContainedBinding(secondModule);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change they flag during this pass stays
            // pending.
            this.dirtyFlags = 0;
        }
        // Order follows the include slots 1, 2, 3, 4: header, both modules, footer.
        executeBindingsOn(this.layoutHeader);
        executeBindingsOn(this.moduleBinding);
        executeBindingsOn(this.secondModuleBinding);
        executeBindingsOn(this.layoutFooter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits on the first dirty include, checking in the same order as
        // executeBindings.
        if (this.layoutHeader.hasPendingBindings() || this.moduleBinding.hasPendingBindings() || this.secondModuleBinding.hasPendingBindings() || this.layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any include bits, so 6 (first module and footer changed) becomes 16; each
            // include is then invalidated too.
            this.dirtyFlags = 16;
        }
        this.layoutHeader.invalidateAll();
        this.moduleBinding.invalidateAll();
        this.secondModuleBinding.invalidateAll();
        this.layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps to a handler: 0 header, 1 first module, 2 footer, 3 second module; any
        // other id returns false.
        if (localFieldId == 0) {
            return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModuleBinding((LayoutModuleBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeFooterBinding((LayoutFooterBinding) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeSecondModuleBinding((LayoutModuleBinding) object, fieldId);
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeaderBinding, int fieldId) {
        // fieldId 0, the whole-object change id, sets bit 1; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModuleBinding(LayoutModuleBinding layoutModuleBinding, int fieldId) {
        // Bit 2: with the header bit already set, 1 becomes 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFooterBinding(LayoutFooterBinding layoutFooterBinding, int fieldId) {
        // Bit 4: 3 becomes 7.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSecondModuleBinding(LayoutModuleBinding layoutModuleBinding, int fieldId) {
        // Bit 8 is the last include bit; header, first module, footer and second module together
        // make 15, one below the full-invalidation value 16.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
