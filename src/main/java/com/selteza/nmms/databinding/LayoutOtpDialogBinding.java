/*
 * Holds the six views of the OTP dialog layout as final fields, which the constructor fills once
 * from the views a subclass finds in the inflated layout. The static inflate methods inflate
 * layout_otp_dialog through DataBindingUtil, and bind wraps a view that is already inflated. Each
 * returns the binding typed as this class.
 */
package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.selteza.nmms.R;

/**
 * The OTP dialog of the login: the mobile number, the OTP field, the resend timer and its two buttons.
 */
public abstract class LayoutOtpDialogBinding extends ViewDataBinding {
  public final Button buttonClose;

  public final Button buttonSubmit;

  public final TextInputEditText etOtp;

  public final ConstraintLayout layoutOtp;

  public final TextView textViewMobileNumber;

  public final TextView tvResendTimer;

  protected LayoutOtpDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonClose,
      Button buttonSubmit,
      TextInputEditText etOtp,
      ConstraintLayout layoutOtp,
      TextView textViewMobileNumber,
      TextView tvResendTimer) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // LayoutOtpDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonSubmit = buttonSubmit;
    this.etOtp = etOtp;
    this.layoutOtp = layoutOtp;
    this.textViewMobileNumber = textViewMobileNumber;
    this.tvResendTimer = tvResendTimer;
  }

  @NonNull
  public static LayoutOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters are not resolved against any
    // parent, and the caller must add the view itself.
    return DataBindingUtil.inflate(inflater, R.layout.layout_otp_dialog, null, false);
  }

  @NonNull
  public static LayoutOtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_otp_dialog, root, attachToRoot);
  }

  public static LayoutOtpDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
