/*
 * Declares the job-card details screen's typed views and its two included layouts. The views are a
 * submit button and two text inputs, each with its TextInputLayout. The header and footer appear
 * as child bindings, not as views. The constructor registers two local fields so the subclass can
 * track those children. Static helpers inflate or bind the layout through DataBindingUtil.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentJobCardDetailsBinding extends ViewDataBinding {

  /**
   * The helpers below use R.layout.fragment_job_card_details directly, not this constant.
   */
  public static final int layoutId = 0;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  /**
   * A child binding for the included footer; its changes reach this binding through onFieldChange
   * under local id 1.
   */
  @NonNull
  public final LayoutFooterBinding footerLayout;

  /**
   * A child binding for the included header; its changes arrive under local id 0.
   */
  @NonNull
  public final LayoutHeaderBinding headerLayout;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  public FragmentJobCardDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Button submitButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull LayoutFooterBinding footerLayout,
      @NonNull LayoutHeaderBinding headerLayout, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout) {
    // 2 local fields, one per included layout: local id 0 is the header and 1 the footer, matching
    // the ids handled in onFieldChange
    super(bindingComponent, root, 2);
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentJobCardDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached; the include tags inside are expanded into child bindings by the generated
    // subclass.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_job_card_details, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentJobCardDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent lends layout params; attachToRoot decides whether the view is added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_job_card_details, root, attachToRoot);
  }

  public static FragmentJobCardDetailsBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Binds an existing fragment_job_card_details view; the result is cast to this type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
