/*
 * Finds the views of layout_attendance once, then writes an Applicant's name and a
 * job-card/applicant-number pair into two text views on each rebind. The constructor maps eleven
 * slots, passes ten of them to the superclass, clears the used tags and calls invalidateAll so the
 * first pass runs. setApplicant and invalidateAll set dirty bits under the object's lock and
 * schedule a pass. executeBindings takes and clears the bits and, if either bit was set, reads the
 * model and updates both views.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAttendanceBindingImpl extends LayoutAttendanceBinding  {

  /**
   * Supplies slots 3 to 10; slots 0 to 2 are the root and the two expression views whose tags are
   * cleared below.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  /**
   * Guarded by synchronized(this) on every access; invalidateAll overwrites the -1 start value
   * with 2 during construction.
   */
  public long mDirtyFlags = -1L;
  static {
    viewIdToIndex.put(2131296557, 3);
    viewIdToIndex.put(2131296714, 4);
    viewIdToIndex.put(2131296957, 5);
    viewIdToIndex.put(2131296874, 6);
    viewIdToIndex.put(2131296958, 7);
    viewIdToIndex.put(2131296851, 8);
    viewIdToIndex.put(2131296959, 9);
    viewIdToIndex.put(2131296537, 10);
  }

  public LayoutAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root, two expression views and eight table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
  }

  private LayoutAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the superclass parameter list; for example slot 2 becomes jobCardText and
    // slot 1 becomes detailsText.
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[7]
      , (android.view.View) bindings[9]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.jobCardText.setTag(null);
    this.detailsText.setTag(null);
    setRootTag(root);
    // Ensures the two texts are written on the first pass even when no applicant is ever set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh and alone satisfies the 0x3 check in executeBindings.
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
  public final void setApplicant(@Nullable com.selteza.nmms.modules.attendance.pojo.Applicant Applicant) {
    // Stored before the flag is set, so the pass that the flag triggers reads the new value.
    this.applicant = Applicant;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Clearing the flags inside the lock lets a setApplicant that arrives during this pass
      // schedule a later one instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String applicantNameConcatApplicantApplicantNumber = null;
    com.selteza.nmms.modules.attendance.pojo.Applicant applicant = this.applicant;
    java.lang.String applicantNameText = null;
    java.lang.String applicantJobCardNumber = null;
    java.lang.String applicantApplicantNumber = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null applicant leaves the name, job card number and applicant number all null.
        if (applicant != null) {
          // read Applicant.name
          applicantNameText = applicant.getName();
          // read Applicant.jobCardNumber
          applicantJobCardNumber = applicant.getJobCardNumber();
          // read Applicant.applicantNumber
          applicantApplicantNumber = applicant.getApplicantNumber();
        }


        // read Applicant.jobCardNumber+"/"+Applicant.applicantNumber
        applicantNameConcatApplicantApplicantNumber = applicantJobCardNumber + "/" + applicantApplicantNumber;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // jobCardText is given getName(); the job card number reaches the screen only through
      // detailsText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobCardText, applicantNameText);
      // Shows the job card number and applicant number joined by "/", for example "JC12" and "7"
      // give "JC12/7"; because the join also runs with a null model, the view then shows
      // "null/null".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, applicantNameConcatApplicantApplicantNumber);
    }
  }
  /* flag mapping
      flag 0 (0x1L): applicant
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only BR.applicant; any other id returns false.
    if (com.selteza.nmms.BR.applicant == variableId) {
      setApplicant((com.selteza.nmms.modules.attendance.pojo.Applicant) variable);
      return true;
    }
    return false;
  }
}
