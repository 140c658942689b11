/*
 * One click handler serves two unrelated uses, chosen by type: 0 submits the login screen's OTP
 * dialog, and any other value forwards a tap on an applicant row. host, data and target are cast
 * differently for each type, so the constructor arguments must match the type given or the casts
 * fail.
 */
package com.selteza.nmms.modules.login;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.databinding.LayoutOtpDialogBinding;
import com.selteza.nmms.modules.attendance.adapter.ApplicantAdapter;
import com.selteza.nmms.modules.attendance.pojo.Applicant;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class DispatchClickListener implements View.OnClickListener {
   public final int type;
   public final Object host;
   public final Object data;
   public final Object target;

   public DispatchClickListener(int type, Object host, Object data, Object target) {
        this.type = type;
        this.host = host;
        this.data = data;
        this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
      case 0: {
         // OTP dialog submit
         LoginActivity activity = (LoginActivity) this.host;
         LayoutOtpDialogBinding binding = (LayoutOtpDialogBinding) this.data;
         Editable text = binding.etOtp.getText();
         Objects.requireNonNull(text);
         String otp = text.toString();
         // Only an entry of exactly six characters is compared; any other length shows the error
         // on the OTP field instead.
         if (!TextUtils.isEmpty(otp) && otp.length() == 6) {
            if (activity.isNetworkAvailable()) {
               activity.showProgressDialog();
               String expectedOtp = activity.loginDetails.getOtp();
               // The match result is posted into a new LiveData and observed with LoginObserver
               // type 1. The outcome is therefore handled on the main thread once the activity is
               // at least started, and the OTP dialog is passed along with it.
               MutableLiveData otpMatched = new MutableLiveData<>();
               if (otp.equals(expectedOtp)) {
                  otpMatched.postValue(Boolean.TRUE);
               } else {
                  otpMatched.postValue(Boolean.FALSE);
               }
               otpMatched.observe(activity, new LoginObserver(1, activity, (Dialog) this.target));
            } else {
               // When offline, the alert's button uses LoginClickListener type 0, which runs
               // verifySession again.
               activity.showAlertDialog(Status.NO_INTERNET, new DialogData(), new LoginClickListener(activity, 0));
            }
         } else {
            String message = activity.getString(2131951878);
            BaseActivity.showError(binding.layoutOtp, message);
         }
         return;
      }
      default: {
         // Applicant item click
         Function2 listener = ((ApplicantAdapter) this.host).itemClickListener;
         if (listener != null) {
            // The position is read at click time and is -1 (NO_POSITION) if the row is being
            // removed; it is passed on unchanged. With no listener set, taps do nothing.
            Integer position = ((ApplicantAdapter.ApplicantHolder) this.target).getAdapterPosition();
            listener.invoke((Applicant) this.data, position);
         }
         return;
      }
      }

   }
}
