/*
 * Writes the search text into searchValue. setSearchText stores the string, sets bit 0x1 under the
 * lock and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits
 * and copies the string when either bit was set.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSearchBindingImpl extends ItemSearchBinding {

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed: both views, the root container in slot 0 and the text in slot 1,
        // are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]);
        this.searchContainer.setTag(null);
        this.searchValue.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass writes the text even if
        // setSearchText is never called; in that case the view receives null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setSearchText(java.lang.String SearchText) {
        this.mSearchText = SearchText;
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
            mDirtyFlags = 0;
        }
        java.lang.String searchText = mSearchText;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new string (0x1) or a full refresh (0x2).
            TextViewBindingAdapter.setText(this.searchValue, searchText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.selteza.nmms.BR.data == variableId) {
            // A non-String value fails the cast; any other id returns false.
            setSearchText((java.lang.String) variable);
            return true;
        }
        return false;
    }
}
