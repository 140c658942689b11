package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;

/**
 * Views of the attendance capture screen (activity_capture_attendance): the date, location and
 * work/muster-roll filter, the applicants list, the photo controls and the submit button. Several
 * views are also reachable under the other names the capture classes use for them.
 */
public abstract class ActivityCaptureAttendanceBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final CheckBox cbAttendance;

  public final EditText locationText;

  public final ImageView ivNoPhoto;

  public final ImageView ivCapture;

  public final ConstraintLayout layoutApplicants;

  public final LayoutFooterBinding footerBinding;

  public final LayoutHeaderBinding headerBinding;

  public final ConstraintLayout layoutFilter;

  public final RecyclerView rvApplicants;

  public final Spinner spinnerMusterRoll;

  public final Spinner spinnerWorkCode;

  public final TextView tvDate;

  public final TextView countText;

  public final TextView statusText;

  /** The root of the screen. */
  public final ConstraintLayout layoutRoot;

  /** The photo controls shown while the attendance check box is ticked. */
  public ConstraintLayout layoutCapture;

  /** Shown in place of the photo when "no photo" is ticked. */
  public ConstraintLayout layoutNoPhoto;

  public CheckBox cbNoPhoto;

  /** The same view as {@link #layoutCapture}. */
  public ConstraintLayout containerLayout;

  /** The same binding as {@link #headerBinding}. */
  public final LayoutHeaderBinding toolbarLayout;

  /** The same binding as {@link #footerBinding}. */
  public final LayoutFooterBinding footerLayout;

  /** The same view as {@link #btnSubmit}. */
  public final Button submitButton;

  /** The same view as {@link #ivCapture}. */
  public final ImageView rightImage;

  /** The same view as {@link #rvApplicants}. */
  public final RecyclerView attendanceList;

  protected ActivityCaptureAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnSubmit, CheckBox cbAttendance, EditText locationText, ImageView ivNoPhoto,
      ImageView ivCapture, ConstraintLayout layoutApplicants, LayoutFooterBinding footerBinding,
      LayoutHeaderBinding headerBinding, ConstraintLayout layoutFilter, RecyclerView rvApplicants,
      Spinner spinnerMusterRoll, Spinner spinnerWorkCode, TextView tvDate, TextView countText,
      TextView statusText) {
    // The header and footer are the two observed fields.
    super(_bindingComponent, _root, 2);
    this.btnSubmit = btnSubmit;
    this.cbAttendance = cbAttendance;
    this.locationText = locationText;
    this.ivNoPhoto = ivNoPhoto;
    this.ivCapture = ivCapture;
    this.layoutApplicants = layoutApplicants;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.layoutFilter = layoutFilter;
    this.rvApplicants = rvApplicants;
    this.spinnerMusterRoll = spinnerMusterRoll;
    this.spinnerWorkCode = spinnerWorkCode;
    this.tvDate = tvDate;
    this.countText = countText;
    this.statusText = statusText;
    this.layoutRoot = (ConstraintLayout) _root;
    this.toolbarLayout = headerBinding;
    this.footerLayout = footerBinding;
    this.submitButton = btnSubmit;
    this.rightImage = ivCapture;
    this.attendanceList = rvApplicants;
  }

  @NonNull
  public static ActivityCaptureAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_capture_attendance, null, false);
  }

  @NonNull
  public static ActivityCaptureAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_capture_attendance, root, attachToRoot);
  }

  public static ActivityCaptureAttendanceBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
