/*
 * Turns the reply of the online login call into a LoginResponse and posts it to the LiveData that
 * OnlineLoginTask watches. Known server error codes map to fixed string resources. Any other value
 * is decrypted with the request key and parsed as XML into a ResponseValue. A transport error
 * posts the throwable's message. Failures carry an empty ResponseValue.
 */
package com.selteza.nmms.modules.login;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.modules.login.pojo.LoginResponse;
import com.selteza.nmms.modules.login.pojo.ResponseValue;
import com.selteza.nmms.utilities.CommonResponse;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.StringReader;

import org.simpleframework.xml.core.Persister;

class LoginResponseObserver implements Observer {
   public final MutableLiveData liveData;
   public final Context context;
   /**
    * The username plus hashed password that OnlineLoginTask also used to encrypt the version; it
    * must match the sender's key, or decrypting the payload gives unreadable text.
    */
   public final String requestKey;

   public LoginResponseObserver(MutableLiveData liveData, Context context, String requestKey) {
      this.liveData = liveData;
      this.context = context;
      this.requestKey = requestKey;
   }

   @Override
   public final void onSubscribe(Disposable disposable) {

   }

   @Override
   public final void onNext(Object o) {
      CommonResponse response = (CommonResponse) o;
      if (response != null) {
         String value = response.getResponse().getValue();
         // Codes share messages in pairs, so "Invalid version" and "Authentication Failure" show
         // the same text, as do the two invalid app codes.
         switch (value) {
            case "Invalid version":
            case "Authentication Failure":
               this.liveData.postValue(new LoginResponse(false, this.context.getString(2131951742), new ResponseValue()));
               break;
            case "Invalid APP-S":
            case "Invalid App-C":
               this.liveData.postValue(new LoginResponse(false, this.context.getString(2131951743), new ResponseValue()));
               break;
            case "AUTH001":
               this.liveData.postValue(new LoginResponse(false, this.context.getString(2131951749), new ResponseValue()));
               break;
            case "Invalid Request":
               this.liveData.postValue(new LoginResponse(false, this.context.getString(2131951750), new ResponseValue()));
               break;
            default:
               // Any other value is the encrypted XML payload
               String decryptedResponse = Utility.decryptHexSymmetric(this.requestKey, value);
               try {
                  // With strict false the read skips XML elements that ResponseValue does not map;
                  // a malformed or wrongly decrypted payload throws and is reported as a failure
                  // below.
                  ResponseValue responseValue = new Persister().read(ResponseValue.class, new StringReader(decryptedResponse), false);
                  this.liveData.postValue(new LoginResponse(true, "", responseValue));
               } catch (Exception e) {
                  this.liveData.postValue(new LoginResponse(false, this.context.getString(2131951741), new ResponseValue()));
               }
         }
      } else {
         this.liveData.postValue(new LoginResponse(false, this.context.getString(2131951907), new ResponseValue()));
      }

   }

   @Override
   public final void onError(Throwable e) {
      this.liveData.postValue(new LoginResponse(false, e.getMessage(), new ResponseValue()));
   }

   @Override
   public final void onComplete() {

   }
}
