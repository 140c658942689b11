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
        // Twelve slots: 0 root, 1 header, 2 and 3 the two module includes, 4 footer, 5 to 11 from
        // viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(12);
        includedLayouts = includedLayouts2;
        // layout_module appears twice, filling slots 2 and 3 as separate bindings.
        includedLayouts2.setIncludes(0, new String[]{"layout_header", "layout_module", "layout_module", "layout_footer"}, new int[]{1, 2, 3, 4}, new int[]{2131492947, 2131492950, 2131492950, 2131492946});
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

    private ActivityMasterDataBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 5 becomes masterActivity1, slot 9 the spinner and slot 11 the recycler; the other
        // slots from viewsWithIds are not kept.
        super(dataBindingComponent, view, (LayoutModuleBinding) objArr[2], (LayoutFooterBinding) objArr[4], (LayoutHeaderBinding) objArr[1], (ConstraintLayout) objArr[5], (LayoutModuleBinding) objArr[3], (RecyclerView) objArr[11], (Spinner) objArr[9]);
        this.dirtyFlags = -1;
        // Register this binding as the container of the included layouts
        ViewDataBinding module = this.moduleBinding;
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
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are zeroed first; includes then run header, first module, second module,
        // footer.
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
        if (this.layoutHeader.hasPendingBindings() || this.moduleBinding.hasPendingBindings() || this.secondModuleBinding.hasPendingBindings() || this.layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, above the per-include bits 1, 2, 4 and 8.
            this.dirtyFlags = 16;
        }
        this.layoutHeader.invalidateAll();
        this.moduleBinding.invalidateAll();
        this.secondModuleBinding.invalidateAll();
        this.layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeLayoutHeader((LayoutHeaderBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeModuleBinding((LayoutModuleBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeFooterBinding((LayoutFooterBinding) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeSecondModuleBinding((LayoutModuleBinding) obj, i2);
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding layoutHeaderBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModuleBinding(LayoutModuleBinding layoutModuleBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bits: header 1, first module 2, footer 4, second module 8; both modules changing
            // gives 2 | 8 = 10.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFooterBinding(LayoutFooterBinding layoutFooterBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSecondModuleBinding(LayoutModuleBinding layoutModuleBinding, int i) {
        if (i != 0) {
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
