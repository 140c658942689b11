/*
 * Keeps one TextView of the muster-roll layout in step with a String variable. setMusterRoll or
 * setVariable stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then
 * asks for a rebind. executeBindings later takes the bits under the object's lock, clears them and
 * writes the text when either bit is set.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.BR;
import com.selteza.nmms.R;

/**
 * Binds layout_muster_roll: the muster-roll number (tag binding_1).
 */
public class LayoutMusterRollBindingImpl extends LayoutMusterRollBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Every bit is set at the start, so hasPendingBindings is true even before the constructor's
   * invalidateAll lowers the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutMusterRollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two slots: index 0 for the root layout and index 1 for the tagged TextView. No
    // view is found by id alone, so sViewsWithIds stays empty.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutMusterRollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    ((android.widget.TextView) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, so the caller learns this layout has no such variable. A value
    // that is not a String fails the cast in the next line.
    if (BR.muster_roll == variableId) {
      setMusterRoll((java.lang.String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMusterRoll(@Nullable java.lang.String musterRoll) {
    this.mMusterRoll = musterRoll;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.muster_roll);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock means a value set while the text is being written marks
      // the binding dirty again for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musterRollText, mMusterRoll);
    }
  }
}
