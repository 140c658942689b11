/*
 * Holds typed handles to ten views of layout_attendance and an Applicant variable, with static
 * helpers that inflate or bind that layout through DataBindingUtil. A concrete subclass resolves
 * the views and passes them to the constructor, which keeps them in final fields. setApplicant is
 * abstract, so only a subclass decides how the variable reaches the views. getApplicant exposes
 * the protected field read-only.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.modules.attendance.pojo.Applicant;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutAttendanceBinding extends ViewDataBinding {

  /**
   * Zero observable local fields, so changes made inside an Applicant object are not watched by
   * this binding.
   */
  public static final int DEFAULT_FLAGS=0;

  public final ImageView photo;

  public final ConstraintLayout contentLayout;

  /**
   * A circular image view from the CircleImageView library; it is stored here but nothing in this
   * binding writes to it.
   */
  public final CircleImageView avatarImage;

  public final TextView jobCardText;

  public final TextView applicantNumberText;

  public final TextView statusText;

  public final TextView detailsText;

  /**
   * This and the two fields below are plain View handles for styling or visibility; no binding
   * expression writes to them.
   */
  public final View divider;

  public final View secondDivider;

  public final View thirdDivider;

  /**
   * Protected, so code outside the package and its subclasses reads it only through getApplicant.
   */
  protected Applicant applicant;

  public LayoutAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView photo, ConstraintLayout contentLayout, CircleImageView avatarImage,
      TextView jobCardText, TextView applicantNumberText, TextView statusText,
      TextView detailsText, View divider, View secondDivider, View thirdDivider) {
    super(_bindingComponent, _root, DEFAULT_FLAGS);
    this.photo = photo;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.jobCardText = jobCardText;
    this.applicantNumberText = applicantNumberText;
    this.statusText = statusText;
    this.detailsText = detailsText;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  public abstract void setApplicant(Applicant applicant);

  public Applicant getApplicant() {
    return applicant;
  }

  @androidx.annotation.NonNull
  public static LayoutAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must attach getRoot() itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_attendance, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The binding type is inferred from the return type; a layout that yields another binding
    // class fails at the implicit cast.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_attendance, root, attachToRoot);
  }

  public static LayoutAttendanceBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Expects a view inflated from layout_attendance.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
