/*
 * Checks the entered credentials against the user details saved as JSON, with no network call. A
 * match posts a successful LoginResponse with an empty payload, and a mismatch posts a failure
 * message. LoginObserver kind 0 then receives the result along with the stored details. Without a
 * stored user id the activity shows an alert instead.
 */
package com.selteza.nmms.modules.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.modules.login.pojo.LoginResponse;
import com.selteza.nmms.modules.login.pojo.ResponseValue;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.UserDetails;

class OfflineLoginTask implements Runnable {
   public final LoginActivity activity;
   public final String detailsJson;

   public OfflineLoginTask(LoginActivity activity, String detailsJson) {
      this.activity = activity;
      this.detailsJson = detailsJson;
   }

   @Override
   public final void run() {
      UserDetails details;
      // Empty or null JSON is treated like a missing user and leads to the alert branch below.
      if (TextUtils.isEmpty(this.detailsJson)) {
         details = null;
      } else {
         details = new Gson().fromJson(this.detailsJson, UserDetails.class);
      }

      if (details != null && details.getUserId() != null) {
         // Check the entered credentials against the stored user details
         Context applicationContext = this.activity.getApplicationContext();
         String username = this.activity.username;
         String password = this.activity.password;
         MutableLiveData liveData = new MutableLiveData<>();
         if (details.getUserId().equals(username)) {
            if (details.getPassword().equals(password)) {
               liveData.postValue(new LoginResponse(true, "", new ResponseValue()));
            } else {
               // A wrong password and a wrong username post the same message, so the reply does
               // not tell which field failed.
               liveData.postValue(new LoginResponse(false, applicationContext.getString(2131951746), new ResponseValue()));
            }
         } else {
            liveData.postValue(new LoginResponse(false, applicationContext.getString(2131951746), new ResponseValue()));
         }
         // The value is posted before the observer is added; LiveData keeps it and delivers it to
         // this observer once the activity is active.
         liveData.observe(this.activity, new LoginObserver(0, this, details));
      } else {
         this.activity.showAlertDialog(Status.OTHER, new DialogData(this.activity.getString(2131951914), this.activity.getString(2131951894)), new OfflineLoginDialogListener(this, 0));
      }
   }
}
