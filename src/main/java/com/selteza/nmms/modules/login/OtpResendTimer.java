/*
 * Counts down two minutes in one-second ticks, showing the remaining time as 0m:ss on the OTP
 * dialog, and makes the resend text clickable when the count ends.
 */
package com.selteza.nmms.modules.login;

import android.os.CountDownTimer;

import com.selteza.nmms.databinding.LayoutOtpDialogBinding;

import java.util.Locale;

class OtpResendTimer extends CountDownTimer {
   public final LayoutOtpDialogBinding binding;

   public OtpResendTimer(LayoutOtpDialogBinding binding) {
      super(120000L, 1000L);
      this.binding = binding;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // For 65000 ms left: 65 s gives minutes 1 and seconds 5, padded to "05", so the text is
      // "01:05". The leading 0 is fixed, which fits the two-minute span.
      int totalSeconds = (int)(millisUntilFinished / 1000L);
      int minutes = totalSeconds / 60;
      int seconds = totalSeconds % 60;
      Object secondsText;
      if (seconds > 9) {
         secondsText = seconds;
      } else {
         secondsText = "0" + seconds;
      }

      this.binding.tvResendTimer.setText(String.format(Locale.getDefault(), "0%d:%s", minutes, secondsText));
   }

   @Override
   public final void onFinish() {
      this.binding.tvResendTimer.setText(2131951893);
      this.binding.tvResendTimer.setClickable(true);
   }
}
