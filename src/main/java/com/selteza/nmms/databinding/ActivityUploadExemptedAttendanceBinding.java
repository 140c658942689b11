/*
 * Holds typed handles for the exempted-attendance upload layout: a button, a Lottie animation
 * view, a ConstraintLayout, a RecyclerView, two spinners and the included header and footer
 * bindings. Each field is set once in the constructor from arguments supplied by the
 * implementation. A static constant is fixed at 0 in a static initializer. The static factories
 * inflate or bind the layout through DataBindingUtil.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityUploadExemptedAttendanceBinding extends ViewDataBinding {

  /**
   * Final but assigned in the static block rather than inline. Its value is 0.
   */
  public static final int DEFAULT_VALUE;

  public final Button button;

  public final LayoutFooterBinding layoutFooter;

  public final LayoutHeaderBinding layoutHeader;

  public final LottieAnimationView lottieView;

  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActivityUploadExemptedAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      Button button, LayoutFooterBinding layoutFooter,
      LayoutHeaderBinding layoutHeader, LottieAnimationView lottieView, ConstraintLayout rootLayout,
      RecyclerView recyclerView, Spinner firstSpinner, Spinner secondSpinner) {
    // 2 is the local field count for the two included bindings.
    super(_bindingComponent, _root, 2);
    // Fields keep the constructor's argument order, which differs from the slot order the
    // implementation reads.
    this.button = button;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
  }

  @androidx.annotation.NonNull
  public static ActivityUploadExemptedAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_upload_exempted_attendance, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityUploadExemptedAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view joins root during inflation.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_upload_exempted_attendance, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityUploadExemptedAttendanceBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
