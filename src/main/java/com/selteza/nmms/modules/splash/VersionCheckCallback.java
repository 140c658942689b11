/*
 * Turns a version-check reply into an UpdateResponse posted to a LiveData. Status 0 means current,
 * 1 means a newer version whose value is the message, 2 means the check failed. Failure text comes
 * from a string resource or the exception message.
 */
package com.selteza.nmms.modules.splash;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.R;
import com.selteza.nmms.modules.splash.pojo.UpdateResponse;
import com.selteza.nmms.utilities.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VersionCheckCallback implements Callback<CommonResponse> {
    public final MutableLiveData liveData;
    public final SplashRepository repository;

    public VersionCheckCallback(SplashRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        SplashRepository splashRepository = repository;
        MutableLiveData liveData = this.liveData;
        // A non-2xx reply or an empty body both give status 2 with the same resource message.
        if (response.isSuccessful()) {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (commonResponse != null) {
                // "True" means the installed version is current; otherwise the value is the new version
                String responseValue = commonResponse.getResponse().getValue();
                // Example: a value of "true" or "TRUE" posts status 0, while "3.7" posts status 1
                // with message "3.7".
                if (responseValue.equalsIgnoreCase("True")) {
                    liveData.postValue(new UpdateResponse(0, ""));
                } else {
                    liveData.postValue(new UpdateResponse(1, responseValue));
                }
            } else {
                liveData.postValue(new UpdateResponse(2, splashRepository.context.getString(R.string.update_subtitle)));
            }
        } else {
            liveData.postValue(new UpdateResponse(2, splashRepository.context.getString(R.string.update_subtitle)));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A network or parsing failure carries the throwable's message, which can be null.
        liveData.postValue(new UpdateResponse(2, throwable.getMessage()));
    }
}
