/*
 * Sends the online login request when the network is up and hands the reply to
 * LoginResponseObserver; OtpDialogObserver then handles the LoginResponse that the observer posts.
 * Without network it shows a no-internet alert whose retry button runs verifySession again.
 */
package com.selteza.nmms.modules.login;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

class OnlineLoginTask implements Runnable {
   public final LoginActivity activity;

   public OnlineLoginTask(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (this.activity.isNetworkAvailable()) {
         this.activity.showProgressDialog();
         LoginViewModel viewModel = this.activity.viewModel;
         Context applicationContext = this.activity.getApplicationContext();
         String username = this.activity.username;
         String password = this.activity.password;
         LoginRepository repository = viewModel.repository;
         // Build the hashed and encrypted login request parameters
         String requestPath = Utility.buildRequestPath(username.substring(0, 2), "login");
         String hashedPassword = Utility.hash(password);
         // This key encrypts the version here and is passed to LoginResponseObserver to decrypt
         // the reply, so both sides are built from the same username and hashed password.
         String requestKey = username + hashedPassword;
         String encryptedVersion = Utility.encrypt(requestKey, Helper.getAppVersion());
         Helper.getInstance();
         String encryptedUsername = Utility.encrypt(Helper.getKEY(), username);
         String hashedChecksum = Utility.hash(Helper.getAppChecksum());
         String hashedSignature = Utility.hash(Helper.getAppSignature());
         MutableLiveData liveData = new MutableLiveData<>();
         // The call runs on the IO scheduler and its result is delivered on the main thread, where
         // the observer posts to liveData.
         repository.api.login(requestPath, encryptedUsername, hashedPassword, encryptedVersion, "", hashedChecksum, hashedSignature)
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new LoginResponseObserver(liveData, applicationContext, requestKey));
         liveData.observe(this.activity, new OtpDialogObserver(this));
      } else {
         this.activity.showAlertDialog(Status.NO_INTERNET, new DialogData(), new OnlineLoginRetryListener(this, 0));
      }
   }
}
