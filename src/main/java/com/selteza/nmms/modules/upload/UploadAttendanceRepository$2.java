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
 * Same decrypt-and-parse flow as UploadAttendanceRepository$1, but failures keep less: the error
 * code is not stored, and onError drops the throwable's message.
 */
class UploadAttendanceRepository$2 implements Observer
{
    public final MutableLiveData val$liveData;
    public final BaseActivity val$activity;
    public final UploadAttendanceRepository this$0;
    public UploadAttendanceRepository$2(UploadAttendanceRepository userListRepository,MutableLiveData liveData,
                                 BaseActivity activity){
        this.this$0 =userListRepository;
        this.val$liveData =liveData;
        this.val$activity=activity;
    }
    @Override
    public final void onSubscribe(Disposable d) {

    }
    @Override
    public final void onNext(Object response) {

        String decryptedResponse = Utility.decryptText((String) response);

        Gson gson = new Gson();
        JSONCommonResponse jsonCommonResponse =gson.fromJson(decryptedResponse, JSONCommonResponse.class);

        if (jsonCommonResponse.isStatus()){


            String message = jsonCommonResponse.getMessage();
            UploadResponseValue uploadResponseValue = new UploadResponseValue();

            val$liveData.postValue(new UploadResponse(true,message, uploadResponseValue));
        }else {

            // The server message only reaches the user for codes outside "221" to "230". The code
            // itself is not put into the UploadResponse.
            String errorMessage = jsonCommonResponse.getMessage();
            String errorCode = jsonCommonResponse.getResult().toString();
            String message = UploadAttendanceRepository.getErrorMessage(this.this$0,this.val$activity, errorMessage,errorCode);
            UploadResponseValue uploadResponseValue = new UploadResponseValue();

            val$liveData.postValue(new UploadResponse(false, message, uploadResponseValue));
        }


    }

    @Override
    public final void onError(Throwable e) {

        // Observers get only the generic text here, so the cause of a transport error is not
        // shown.
        String errorMessage = val$activity.getString(2131951907);
        UploadResponseValue uploadResponseValue = new UploadResponseValue();

        val$liveData.postValue(new UploadResponse(false,errorMessage, uploadResponseValue));
    }

    @Override
    public final void onComplete() {

    }

}
