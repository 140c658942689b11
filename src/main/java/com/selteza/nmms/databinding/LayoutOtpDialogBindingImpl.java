/*
 * Wires the OTP dialog layout to its abstract binding. The static id table tells mapBindings which
 * slot each id-bearing view goes to, and the private constructor passes those slots to the
 * superclass in its parameter order. The layout has no variables, so setVariable always returns
 * false. The dirty flag only records that the first pass is due, and executeBindings clears it
 * without writing anything.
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
 * Binds layout_otp_dialog: no expressions.
 */
public class LayoutOtpDialogBindingImpl extends LayoutOtpDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1 because slot 0 is the root. The table has six entries, and
    // mapBindings is asked for seven slots.
    sViewsWithIds.put(R.id.layoutOtp, 1);
    sViewsWithIds.put(R.id.textViewMobileNumber, 2);
    sViewsWithIds.put(R.id.etOtp, 3);
    sViewsWithIds.put(R.id.tvResendTimer, 4);
    sViewsWithIds.put(R.id.buttonSubmit, 5);
    sViewsWithIds.put(R.id.buttonClose, 6);
  }

  private long mDirtyFlags = -1L;

  public LayoutOtpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutOtpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed over in the superclass's parameter order, not in slot order: close is slot
    // 6 and submit is slot 5.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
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
      // Clearing the flag is all a pass does, so hasPendingBindings turns false after the first
      // pass.
      mDirtyFlags = 0;
    }
  }
}
