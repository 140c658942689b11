/*
 * Handles the online login response for an OnlineLoginTask. On success it stores the returned
 * login details on the LoginActivity and shows a non-cancelable OTP dialog with a resend timer, a
 * submit button and a close button. On failure it shows an error dialog wired to
 * OnlineLoginRetryListener kind 1.
 */
package com.selteza.nmms.modules.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.selteza.nmms.databinding.LayoutOtpDialogBinding;
import com.selteza.nmms.modules.login.pojo.LoginResponse;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.util.Objects;

public final class OtpDialogObserver implements Observer {
    public final OnlineLoginTask callback;
    @Override
    public final void onChanged(Object value) {
        boolean status;
        LoginResponse response = (LoginResponse) value;
        OnlineLoginTask callback = this.callback;
        LoginActivity activity = callback.activity;

        activity.dismissProgressDialog();
        status = response.isStatus();
        if (status) {
            LayoutOtpDialogBinding binding;
            Dialog otpDialog;
            String mobileText;

            // Must be set before the dialog is built, because the mobile number shown below reads
            // it, and so does the UserDetails that LoginObserver builds after verification.
            activity.loginDetails = response.getResponseValue().getLoginDetails();
            otpDialog = new Dialog(activity);
            binding = (LayoutOtpDialogBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    2131492952,
                    null,
                    false,
                    null
            );
            // A window feature has to be requested before setContentView, or Android throws.
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(otpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            otpDialog.setContentView(binding.getRoot());
            // Neither Back nor a touch outside closes the dialog, so closing is left to the
            // buttons wired below.
            otpDialog.setCancelable(false);
            otpDialog.setCanceledOnTouchOutside(false);
            // For example, a stored number 9876543210 is shown as "+91 - 9876543210".
            mobileText = "+91 - " + activity.loginDetails.getMobileNumber();
            binding.textViewMobileNumber.setText(mobileText);
            // The resend countdown runs on the same binding and starts as soon as the dialog is
            // created, before it is shown.
            new OtpResendTimer(binding).start();
            DispatchClickListener dispatchClickListener = new DispatchClickListener(0, activity, binding, otpDialog);
            binding.buttonSubmit.setOnClickListener(dispatchClickListener);
            DialogDismissListener dialogDismissListener = new DialogDismissListener(activity, otpDialog);
            binding.buttonClose.setOnClickListener(dialogDismissListener);
            otpDialog.show();
        } else {
            activity.showStatusDialog(Status.ERROR,
                    new DialogData(response.getMessage()),
                    new OnlineLoginRetryListener(callback, 1)
            );
        }
    }

    public OtpDialogObserver(OnlineLoginTask callback) {
        this.callback = callback;
    }
}
