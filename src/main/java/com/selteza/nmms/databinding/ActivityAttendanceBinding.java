/*
 * Holds direct references to the views of the activity_attendance layout, each set once in the
 * constructor and exposed as a public final field. Callers get an instance through inflate, which
 * creates the view tree, or through bind, which wraps a tree already inflated. They then read the
 * fields instead of looking views up by id. The header and footer are nested bindings for included
 * layouts, so their views are reached through those objects.
 */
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
import com.selteza.nmms.databinding.LayoutFooterBinding;
import com.selteza.nmms.databinding.LayoutHeaderBinding;

/**
 * Views of the older attendance screen (activity_attendance): header and footer includes, the work and muster-roll spinners, the worker list and the group-photo controls.
 */
public abstract class ActivityAttendanceBinding extends ViewDataBinding {
  public final LayoutFooterBinding footerBinding;

  public final LayoutHeaderBinding headerBinding;

  public final Button actionButton;

  /**
   * The worker list. This class does not set its adapter or layout manager; the screen using the
   * binding has to supply them.
   */
  public final RecyclerView attendanceList;

  public final Button captureButton;

  public final CheckBox capturePhotoCheck;

  public final ConstraintLayout containerLayout;

  public final TextView dateText;

  public final ImageView groupPhotoImage;

  public final ImageView leftImage;

  public final ConstraintLayout listLayout;

  public final CheckBox markAllCheckBox;

  public final Spinner panchayatSpinner;

  public final CheckBox photoCapturedCheck;

  public final ConstraintLayout photoLayout;

  public final ImageView rightImage;

  public final EditText searchEditText;

  public final ConstraintLayout searchLayout;

  public final ConstraintLayout secondGroupLayout;

  public final CheckBox selectAllCheckBox;

  public final Button submitButton;

  public final TextView summaryText;

  public final ConstraintLayout workDetailsLayout;

  public final Spinner workSpinner;

  public final ConstraintLayout workerListLayout;

  /**
   * Receives views already located in the inflated tree. _localFieldCount tells ViewDataBinding
   * how many observed fields it tracks for this layout.
   */
  protected ActivityAttendanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutFooterBinding footerBinding,
      LayoutHeaderBinding headerBinding,
      Button actionButton,
      RecyclerView attendanceList,
      Button captureButton,
      CheckBox capturePhotoCheck,
      ConstraintLayout containerLayout,
      TextView dateText,
      ImageView groupPhotoImage,
      ImageView leftImage,
      ConstraintLayout listLayout,
      CheckBox markAllCheckBox,
      Spinner panchayatSpinner,
      CheckBox photoCapturedCheck,
      ConstraintLayout photoLayout,
      ImageView rightImage,
      EditText searchEditText,
      ConstraintLayout searchLayout,
      ConstraintLayout secondGroupLayout,
      CheckBox selectAllCheckBox,
      Button submitButton,
      TextView summaryText,
      ConstraintLayout workDetailsLayout,
      Spinner workSpinner,
      ConstraintLayout workerListLayout) {
    // The base class keeps the root view and the binding component. As Java requires, this call
    // runs before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.actionButton = actionButton;
    this.attendanceList = attendanceList;
    this.captureButton = captureButton;
    this.capturePhotoCheck = capturePhotoCheck;
    this.containerLayout = containerLayout;
    this.dateText = dateText;
    this.groupPhotoImage = groupPhotoImage;
    this.leftImage = leftImage;
    this.listLayout = listLayout;
    this.markAllCheckBox = markAllCheckBox;
    this.panchayatSpinner = panchayatSpinner;
    this.photoCapturedCheck = photoCapturedCheck;
    this.photoLayout = photoLayout;
    this.rightImage = rightImage;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.secondGroupLayout = secondGroupLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.submitButton = submitButton;
    this.summaryText = summaryText;
    this.workDetailsLayout = workDetailsLayout;
    this.workSpinner = workSpinner;
    this.workerListLayout = workerListLayout;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Here the view has no parent and is not attached, so the layout's own layout parameters are
    // not resolved against a container. The caller places the root, for example with
    // setContentView(getRoot()).
    return DataBindingUtil.inflate(inflater, R.layout.activity_attendance, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the view tree is added to root. Either way, the returned binding
    // wraps the layout's root view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_attendance, root, attachToRoot);
  }

  public static ActivityAttendanceBinding bind(@NonNull View view) {
    // The view must be the root of an activity_attendance layout. A view from another layout
    // yields a different binding type, and the cast to this class fails.
    return DataBindingUtil.bind(view);
  }
}
