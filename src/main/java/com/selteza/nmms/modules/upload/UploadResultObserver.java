/*
 * Turns one encrypted server response from an RxJava stream into an UploadResponse posted to
 * LiveData. onNext decrypts with Utility and parses with Gson. On failure it passes the result
 * code to UploadAttendanceRepository.getErrorMessage and also keeps that code in the posted
 * response. onError appends the throwable's message to a fixed string. onSubscribe and onComplete
 * do nothing, so this class never disposes the subscription.
 */
package com.selteza.nmms.modules.upload;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.modules.upload.pojo.UploadResponseValue;
import com.selteza.nmms.utilities.JSONCommonResponse;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class UploadResultObserver implements Observer {
    public final MutableLiveData liveData;
    public final Context context;
    public final UploadAttendanceRepository repository;
    public UploadResultObserver(UploadAttendanceRepository repository,MutableLiveData liveData,
                                 Context context){
        this.repository=repository;
        this.liveData=liveData;
        this.context=context;
    }

     public final void onSubscribe(Disposable disposable) {
    }

    public final void onNext(Object s) {
        // The item must be a String, and it must decrypt into JSON that JSONCommonResponse can
        // parse.
        String decryptedResponse = Utility.decryptText((String) s);

        Gson gson = new Gson();
        JSONCommonResponse jsonCommonResponse =gson.fromJson(decryptedResponse, JSONCommonResponse.class);

        if (jsonCommonResponse.isStatus()){


            String message = jsonCommonResponse.getMessage();
            UploadResponseValue uploadResponseValue = new UploadResponseValue();

            this.liveData.postValue(new UploadResponse(true,message, uploadResponseValue));
        }else {

            // getResult() is read only on failure and must be non-null. Its toString() value is
            // both the lookup key and the code stored in the response.
            String errorCode = jsonCommonResponse.getResult().toString();
            String message = jsonCommonResponse.getMessage();
            String errorMessage = UploadAttendanceRepository.getErrorMessage(this.repository,this.context, message,errorCode);
            UploadResponseValue uploadResponseValue = new UploadResponseValue();

            // The failure case uses the four-argument constructor, so observers can act on the raw
            // code as well as on the text.
            liveData.postValue(new UploadResponse(false, errorMessage, errorCode, uploadResponseValue));
        }
    }

    public final void onError(Throwable throwable) {
        String errorMessage = context.getString(2131951907);
        UploadResponseValue uploadResponseValue = new UploadResponseValue();

        // Example: a throwable with message "timeout" yields the resource text, a newline, then
        // "timeout". A null message appends the literal text "null".
        liveData.postValue(new UploadResponse(false,errorMessage + "\n" +
                throwable.getMessage(), uploadResponseValue));
    }

    public final void onComplete() {
    }
}
