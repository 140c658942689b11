/*
 * Holds typed handles for the view-uploaded-attendance layout: a ConstraintLayout, a RecyclerView,
 * two spinners, a TextView and the included header and footer bindings. Each is stored once in the
 * constructor. The static factories inflate or bind the layout through DataBindingUtil, which
 * returns the concrete implementation.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityViewUploadedAttendanceBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final LayoutFooterBinding layoutFooter;

  public final LayoutHeaderBinding layoutHeader;

  public final RecyclerView recyclerView;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final TextView textView;

  public ActivityViewUploadedAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, LayoutFooterBinding layoutFooter,
      LayoutHeaderBinding layoutHeader, RecyclerView recyclerView, Spinner firstSpinner,
      Spinner secondSpinner, TextView textView) {
    // 2 is the local field count, one for each included binding.
    super(_bindingComponent, _root, 2);
    // Takes whatever view the implementation passes. This field and the inflated root need not be
    // the same object.
    this.rootLayout = rootLayout;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.textView = textView;
  }

  @androidx.annotation.NonNull
  public static ActivityViewUploadedAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // The returned root has no parent; the caller must attach it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_view_uploaded_attendance, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityViewUploadedAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root during inflation.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_view_uploaded_attendance, root, attachToRoot);
  }

  public static ActivityViewUploadedAttendanceBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Wraps a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
