/*
 * Holds typed handles for the upload-attendance layout: two buttons, an image view, two spinners,
 * three text views, a RecyclerView and the included header and footer bindings. The constructor
 * stores each view once and then fills five alias fields from the same arguments, so each alias
 * and its source refer to one object. photoLayout, actionsLayout and closeButton are not final and
 * are not set here; they stay null until the implementation's constructor assigns them after this
 * one returns. The static methods inflate or bind the layout through DataBindingUtil.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUploadAttendanceBinding extends ViewDataBinding {

  public final Button btnDownload;

  public final Button btnSubmit;

  public final ImageView photoView;

  public final LayoutFooterBinding layoutFooter;

  public final LayoutHeaderBinding layoutHeader;

  public final RecyclerView rvApplicants;

  public final Spinner spMsrNumber;

  public final Spinner spWorkCode;

  public final TextView tvDate;

  public final TextView applicantsInfo;

  public final TextView applicantsHeader;

  /** The same view as {@link #btnDownload} (the observer shows it with the morning's applicants). */
  public final Button submitButton;

  /** The same view as {@link #rvApplicants}. */
  public final RecyclerView applicantList;

  /** The same view as {@link #applicantsHeader}. */
  public final TextView applicantSection;

  /** The same binding as {@link #layoutHeader}. */
  public final LayoutHeaderBinding toolbarLayout;

  /** The same binding as {@link #layoutFooter}. */
  public final LayoutFooterBinding footerLayout;

  /** The block of photoView and the two buttons (also actionsLayout); closeButton is btnSubmit. */
  public androidx.constraintlayout.widget.ConstraintLayout photoLayout;

  /**
   * Not final and null during the superclass constructor. The implementation sets it only after
   * super returns.
   */
  public androidx.constraintlayout.widget.ConstraintLayout actionsLayout;

  /**
   * Assigned from btnSubmit in the implementation. Reassigning this field later would not change
   * btnSubmit, which is final.
   */
  public Button closeButton;

  public ActivityUploadAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnDownload, Button btnSubmit, ImageView photoView,
      LayoutFooterBinding layoutFooter, LayoutHeaderBinding layoutHeader,
      RecyclerView rvApplicants, Spinner spMsrNumber, Spinner spWorkCode, TextView tvDate,
      TextView applicantsInfo, TextView applicantsHeader) {
    // 2 is the local field count for the header and footer includes.
    super(_bindingComponent, _root, 2);
    this.btnDownload = btnDownload;
    this.btnSubmit = btnSubmit;
    this.photoView = photoView;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.rvApplicants = rvApplicants;
    this.spMsrNumber = spMsrNumber;
    this.spWorkCode = spWorkCode;
    this.tvDate = tvDate;
    this.applicantsInfo = applicantsInfo;
    this.applicantsHeader = applicantsHeader;
    // The aliases copy the parameters, not the fields, so their order relative to the assignments
    // above does not matter. Note that submitButton takes btnDownload.
    this.submitButton = btnDownload;
    this.applicantList = rvApplicants;
    this.applicantSection = applicantsHeader;
    this.toolbarLayout = layoutHeader;
    this.footerLayout = layoutFooter;
  }

  @androidx.annotation.NonNull
  public static ActivityUploadAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Returns an unattached root that the caller must add to a parent itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_upload_attendance, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityUploadAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root during inflation.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_upload_attendance, root, attachToRoot);
  }

  public static ActivityUploadAttendanceBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Wraps an already inflated view of this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
