/*
 * Binds layout_footer, which declares no variables. It maps five slots, passes the root
 * ConstraintLayout and one text view to the superclass, and keeps only the dirty-flag bookkeeping
 * ViewDataBinding requires. Its single bit 0x1 is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFooterBindingImpl extends LayoutFooterBinding  {

  /**
   * Supplies slots 1 to 4; only slot 4 is handed on, as footerText, so the other three views are
   * located but not stored.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  public long mDirtyFlags = -1L;
  static {
    viewIdToIndex.put(2131296956, 1);
    viewIdToIndex.put(2131296557, 2);
    viewIdToIndex.put(2131296877, 3);
    viewIdToIndex.put(2131296914, 4);
  }

  public LayoutFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private LayoutFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      );
    // Slot 0 is the root, so this clears the root view's tag after mapping.
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The only bit; hasPendingBindings reports true from construction until the first
        // executeBindings.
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
      // Nothing is bound, so clearing the flag is the pass's whole effect.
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
