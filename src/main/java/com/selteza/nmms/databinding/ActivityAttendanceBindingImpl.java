/*
 * Binds the attendance screen layout, which has no binding expressions, so the only bound content
 * is the included header and footer. The static tables tell mapBindings which slot each view or
 * include fills, and the private constructor casts those slots into the superclass fields.
 * Invalidation, the pending check and execution each act on this binding first and then pass to
 * the header and footer bindings. Every rebind of this screen therefore also runs both included
 * bindings, always header before footer.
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
 * Binds activity_attendance: no expressions; the included header and footer are bound with it.
 */
public class ActivityAttendanceBindingImpl extends ActivityAttendanceBinding {
  /**
   * Tells mapBindings which include tags under the root (slot 0) become child bindings, and which
   * slot each one fills.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 26 is the total slot count and must equal the size passed to mapBindings: slot 0 is the
    // root, 1 and 2 are the includes, and 3 to 25 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // Under the root (index 0), layout_header fills slot 1 and layout_footer fills slot 2. These
    // match the casts of bindings[1] and bindings[2] in the private constructor.
    sIncludes.setIncludes(0, new String[] {"layout_header", "layout_footer"}, new int[] {1, 2}, new int[] {R.layout.layout_header, R.layout.layout_footer});
    // Maps each view id to its slot. Each slot number must match the bindings[] index used for
    // that view in the private constructor. For example, R.id.action_button goes to slot 3, which
    // is cast to the first Button argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 3);
    sViewsWithIds.put(R.id.attendanceList, 4);
    sViewsWithIds.put(R.id.captureButton, 5);
    sViewsWithIds.put(R.id.capturePhotoCheck, 6);
    sViewsWithIds.put(R.id.containerLayout, 7);
    sViewsWithIds.put(R.id.dateText, 8);
    sViewsWithIds.put(R.id.groupPhotoImage, 9);
    sViewsWithIds.put(R.id.leftImage, 10);
    sViewsWithIds.put(R.id.listLayout, 11);
    sViewsWithIds.put(R.id.mark_all_check_box, 12);
    sViewsWithIds.put(R.id.panchayat_spinner, 13);
    sViewsWithIds.put(R.id.photoCapturedCheck, 14);
    sViewsWithIds.put(R.id.photoLayout, 15);
    sViewsWithIds.put(R.id.right_image, 16);
    sViewsWithIds.put(R.id.searchEditText, 17);
    sViewsWithIds.put(R.id.searchLayout, 18);
    sViewsWithIds.put(R.id.secondGroupLayout, 19);
    sViewsWithIds.put(R.id.select_all_check_box, 20);
    sViewsWithIds.put(R.id.submitButton, 21);
    sViewsWithIds.put(R.id.summaryText, 22);
    sViewsWithIds.put(R.id.workDetailsLayout, 23);
    sViewsWithIds.put(R.id.work_spinner, 24);
    sViewsWithIds.put(R.id.workerListLayout, 25);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with the single
   * full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the observed-field count, one each for the header and footer. The arguments follow the
    // superclass parameter order, so the footer (slot 2) comes before the header (slot 1).
    super(bindingComponent, root, 2
        , (com.selteza.nmms.databinding.LayoutFooterBinding) bindings[2]
        , (com.selteza.nmms.databinding.LayoutHeaderBinding) bindings[1]
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.widget.Spinner) bindings[13]
        , (android.widget.CheckBox) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.EditText) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.CheckBox) bindings[20]
        , (android.widget.Button) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.Spinner) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]);
    // Registers each included binding as contained by this one, so the children are rebound
    // through this binding's pass.
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.footerBinding);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later bind or lookup on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x4 and leaves the two low bits clear. The same lock guards the
      // read-and-clear in executeBindings.
      mDirtyFlags = 0x4L;
    }
    // Invalidates the children too, so their first or next pass rebinds everything as well.
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(headerBinding);
    executeBindingsOn(footerBinding);
  }
}
