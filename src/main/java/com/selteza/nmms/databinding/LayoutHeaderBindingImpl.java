/*
 * Binds a header layout that declares no variables. It maps two slots, the root AppBarLayout at
 * slot 0 and a Toolbar found through the id table at slot 1, passes both to its superclass, and
 * keeps only the dirty-flag bookkeeping. invalidateAll sets bit 0x1 and executeBindings clears it
 * without writing to any view.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHeaderBindingImpl extends LayoutHeaderBinding  {

  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  public long mDirtyFlags = -1L;
  static {
    // The single entry places the Toolbar at slot 1; the slot count of 2 passed to mapBindings
    // covers it plus the root.
    viewIdToIndex.put(2131296934, 1);
  }

  public LayoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
  }

  private LayoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.appbar.AppBarLayout) bindings[0]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    // appBarLayout is the slot 0 root, so this clears the root's tag once mapping is done.
    this.appBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The only bit; hasPendingBindings stays true until the first pass clears it.
        mDirtyFlags = 1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view receives data; the pass only resets the flag so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variable.
    return false;
  }
}
