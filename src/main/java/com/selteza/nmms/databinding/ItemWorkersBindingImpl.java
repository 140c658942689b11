/*
 * Locates the views of item_workers once, then copies the applicant name, applicant number and
 * masked UID of an ActiveWorkers into three text views whenever a rebind runs. Construction maps
 * the view tree into a ten-slot array, hands the slots to the superclass, clears the used tags and
 * marks everything dirty, so the first pass fills the views. After that, setWorkers and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits before it reads the model.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWorkersBindingImpl extends ItemWorkersBinding  {

  /**
   * Pairs each key with a slot in the array that mapBindings fills; this table supplies slots 4 to
   * 9, while slots 0 to 3 are the root and the three views whose tags the constructor clears.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  /**
   * Read and written only inside synchronized(this), because setters may run on a thread other
   * than the one that executes bindings; the -1 start value is replaced with 2 by invalidateAll
   * before construction ends.
   */
  public long mDirtyFlags = -1L;
  static {
    viewIdToIndex.put(2131296562, 4);
    viewIdToIndex.put(2131296557, 5);
    viewIdToIndex.put(2131296912, 6);
    viewIdToIndex.put(2131296908, 7);
    viewIdToIndex.put(2131296907, 8);
    viewIdToIndex.put(2131296537, 9);
  }

  public ItemWorkersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the total slot count: the root, three expression views and the six entries of
    // viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
  }

  private ItemWorkersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the superclass parameter order: for example slot 1 becomes
    // applicantNumberText and slot 2 becomes applicantNameText, so swapping two entries would
    // silently route data to the wrong view.
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    this.applicantNameText.setTag(null);
    this.applicantNumberText.setTag(null);
    this.maskedUidText.setTag(null);
    setRootTag(root);
    // Schedules the first pass even if no model is ever set; the three texts then receive null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since bit 0x2 alone already passes the 0x3 test in
        // executeBindings and makes any pending 0x1 bit redundant.
        mDirtyFlags = 2L;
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
  public final void setWorkers(@Nullable com.selteza.nmms.models.ActiveWorkers Workers) {
    this.activeWorkers = Workers;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // Only schedules the pass; the views change on the next binding pass, or at once if the caller
    // runs executePendingBindings.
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
      // Taking and zeroing the flags under one lock means a setWorkers that arrives during this
      // pass sets a fresh bit and gets a later pass of its own instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String workersApplicantName = null;
    // Read into a local once, so all three getters see the same model even if setWorkers replaces
    // it mid-pass.
    com.selteza.nmms.models.ActiveWorkers workers = activeWorkers;
    java.lang.String workersApplicantNumber = null;
    java.lang.String workersMaskedUid = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model all three strings stay null, so the views are cleared instead of
        // keeping their earlier text.
        if (workers != null) {
          // read Workers.applicantName
          workersApplicantName = workers.getApplicantName();
          // read Workers.applicantNumber
          workersApplicantNumber = workers.getApplicantNumber();
          // read Workers.maskedUid
          workersMaskedUid = workers.getMaskedUid();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicantNameText, workersApplicantName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicantNumberText, workersApplicantNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maskedUidText, workersMaskedUid);
    }
  }
  /* flag mapping
      flag 0 (0x1L): workers
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the BR.applicant id is accepted, and any other id returns false; a value of another
    // type fails at the cast with ClassCastException.
    if (com.selteza.nmms.BR.applicant == variableId) {
      setWorkers((com.selteza.nmms.models.ActiveWorkers) variable);
      return true;
    }
    return false;
  }
}
