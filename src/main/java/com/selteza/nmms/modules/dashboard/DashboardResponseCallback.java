/*
 * Retrofit callback that converts a string response body into a list of YesterdayDataRes and posts
 * it to liveData inside a Triple.
 */
package com.selteza.nmms.modules.dashboard;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selteza.nmms.models.response.YesterdayDataRes;
import com.selteza.nmms.utilities.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses a list of YesterdayDataRes from the response and posts it to liveData. Unsuccessful
 * responses and failures have no effect.
 */
class DashboardResponseCallback implements Callback<String> {
    public final MutableLiveData liveData;

    public DashboardResponseCallback(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String json = response.body();
            // The body passes through Utility.decryptHexSymmetric before parsing, so Gson parses
            // that method's output rather than the raw body.
            json = Utility.decryptHexSymmetric(null, json);

            try {
                // The anonymous TypeToken subclass keeps the generic List<YesterdayDataRes> type
                // past erasure, so Gson builds typed elements.
                TypeToken<List<YesterdayDataRes>> token = new TypeToken<List<YesterdayDataRes>>() {
                };
                Type type = token.getType();
                // For a List target Gson creates an ArrayList, which is why this cast holds.
                var data = (ArrayList<YesterdayDataRes>) new Gson().fromJson(json, type);
                // The Triple carries a TRUE flag, an empty message and the parsed list; postValue
                // is used so the callback need not run on the main thread.
                liveData.postValue(new Triple<>(Boolean.TRUE, "", data));

            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {

    }
}
