/*
 * Receives one encrypted server response string from an RxJava stream, decrypts it with Utility
 * and parses it with Gson into JSONCommonResponse. It then posts an UploadResponse to the LiveData
 * given at construction. On success the response carries the server message; on failure the result
 * code is turned into text through UploadAttendanceRepository.getErrorMessage. A stream error
 * posts a fixed string resource instead. postValue is used so results may arrive off the main
 * thread.
 */
package com.selteza.nmms.modules.upload;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.modules.upload.pojo.UploadResponseValue;
import com.selteza.nmms.utilities.JSONCommonResponse;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Same decrypt-and-parse flow as UploadResultObserver, but failures keep less: the error
 * code is not stored, and onError drops the throwable's message.
 */
class AfternoonUploadResultObserver implements Observer
{
    public final MutableLiveData liveData;
    public final BaseActivity activity;
    public final UploadAttendanceRepository repository;
    public AfternoonUploadResultObserver(UploadAttendanceRepository repository,MutableLiveData liveData,
                                 BaseActivity activity){
        this.repository =repository;
        this.liveData =liveData;
        this.activity=activity;
    }
    @Override
    public final void onSubscribe(Disposable d) {

    }
    @Override
    public final void onNext(Object response) {

        // The cast assumes the stream emits a String; any other item type throws
        // ClassCastException.
        String decryptedResponse = Utility.decryptText((String) response);

        Gson gson = new Gson();
        JSONCommonResponse jsonCommonResponse =gson.fromJson(decryptedResponse, JSONCommonResponse.class);

        if (jsonCommonResponse.isStatus()){


            String message = jsonCommonResponse.getMessage();
            // Every outcome in this class posts a new, empty UploadResponseValue, so observers get
            // a value object rather than null.
            UploadResponseValue uploadResponseValue = new UploadResponseValue();

            liveData.postValue(new UploadResponse(true,message, uploadResponseValue));
        }else {

            String errorMessage = jsonCommonResponse.getMessage();
            // getResult() must be non-null when status is false, because its toString() becomes
            // the lookup key. For example, "223" selects a specific resource, while any code
            // outside 221 to 230 takes the generic format.
            String errorCode = jsonCommonResponse.getResult().toString();
            String message = UploadAttendanceRepository.getErrorMessage(this.repository,this.activity, errorMessage,errorCode);
            UploadResponseValue uploadResponseValue = new UploadResponseValue();

            liveData.postValue(new UploadResponse(false, message, uploadResponseValue));
        }


    }

    @Override
    public final void onError(Throwable e) {

        String errorMessage = activity.getString(2131951907);
        UploadResponseValue uploadResponseValue = new UploadResponseValue();

        liveData.postValue(new UploadResponse(false,errorMessage, uploadResponseValue));
    }

    @Override
    public final void onComplete() {

    }

}
