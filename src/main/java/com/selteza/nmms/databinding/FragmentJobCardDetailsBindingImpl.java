/*
 * Binds the job-card details screen and drives its header and footer child bindings. A static
 * table tells mapBindings which include tags to inflate, and the constructor passes the views and
 * child bindings to the parent and registers the children. Invalidation marks this binding and
 * both children dirty before one rebind is requested. executeBindings clears the own flags and
 * then binds the header and then the footer. onFieldChange turns whole-object changes of a child
 * into bits 1 and 2 of dirtyFlags.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentJobCardDetailsBindingImpl extends FragmentJobCardDetailsBinding {
    /**
     * Describes the includes under the root: index 0 of this table lists the header and footer
     * includes, whose bindings land in slots 1 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        // 10 is the bindings array size: the root, two includes and seven id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // Include tags layout_header and layout_footer go into slots 1 and 2, each inflated from
        // the layout id at the same position.
        includedLayouts.setIncludes(0, new String[] {"layout_header", "layout_footer"}, new int[] {1, 2}, new int[] {2131492947, 2131492946});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 9, after the two include slots.
        sViewsWithIds.put(2131296380, 3);
        sViewsWithIds.put(2131296909, 4);
        sViewsWithIds.put(2131296915, 5);
        sViewsWithIds.put(2131296461, 6);
        sViewsWithIds.put(2131296881, 7);
        sViewsWithIds.put(2131296455, 8);
        sViewsWithIds.put(2131296374, 9);
    }

    public FragmentJobCardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private FragmentJobCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 becomes submitButton, slots 8 and 6 firstInput and secondInput, and slots 2 and 1
        // footer and header. Slots 7 and 5 become the two input layouts.
        super(bindingComponent, root, (Button)bindings[9], (TextInputEditText)bindings[8], (TextInputEditText)bindings[6], (LayoutFooterBinding)bindings[2], (LayoutHeaderBinding)bindings[1], (TextInputLayout)bindings[7], (TextInputLayout)bindings[5]);
        // views bound by id without a field of their own
        CardView cardView = (CardView) bindings[3];
        TextView textView = (TextView) bindings[4];
        // the included layouts report to this binding
        if (footerLayout != null) {
            // setContainedBinding records this binding as the child's container, so the child's
            // rebind requests are routed through this binding.
            setContainedBinding(this.footerLayout);
        }
        if (headerLayout != null) {
            setContainedBinding(this.headerLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // bit 4 is this binding's own flag; bits 1 and 2 mark header and footer changes. after
            // invalidateAll() the value is 4, and a header change then makes it 5
            dirtyFlags = 4;
        }
        // header and footer are invalidated after the own flag is set and before requestRebind()
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        // Requested only after both children are invalidated, so one scheduled pass covers all
        // three dirty states.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children are asked afterwards, outside it,
            // since each guards its own state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty header alone is enough to report pending work, even when the own flags are 0.
        if (headerLayout.hasPendingBindings())
            return true;
        if (footerLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing before the children run means a field change arriving during their bind
            // sets a fresh bit, not one that is then wiped.
            dirtyFlags = 0;
        }
        // own flags are cleared first, then the header is bound and then the footer
        executeBindingsOn(headerLayout);
        // Footer runs after the header; each child executes its own pending bindings.
        executeBindingsOn(footerLayout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local id 0 is the header and 1 the footer; any other id is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LayoutFooterBinding footer = (LayoutFooterBinding) object;
            // field id 0 stands for all properties
            if (fieldId == 0) {
                synchronized (this) {
                    // Sets bit 2. With the own flag 4 already set, the value becomes 6.
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LayoutHeaderBinding header = (LayoutHeaderBinding) object;
        // Same rule for the header: only field id 0 counts.
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 1; for example 4 becomes 5, or 6 becomes 7 if the footer changed too.
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        // Returns true only when a bit was set, which tells the caller a rebind is needed.
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable.
        return false;
    }
}
