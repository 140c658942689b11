/*
 * Takes the stored user details string delivered to an RxJava BiConsumer and starts the next
 * network call. Mode 0, set by the activity constructor, requests face data and hands the reply to
 * FaceDataCallback. Mode 1, set by the list constructor, requests work geolocations for a list of
 * strings and subscribes GeoLocationObserver to the stream. Both modes parse the string with Gson,
 * encrypt the user id with Helper.getKEY() and build the secure endpoint from the first two
 * characters of the user id. If the string is empty, a failure value is posted to the shared
 * LiveData instead.
 */
package com.selteza.nmms.modules.master_data;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponse;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponseValue;
import com.selteza.nmms.modules.master_data.pojo.WorkDetails;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.UserDetails;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class MasterDataResponseHandler implements BiConsumer {
    public final MasterDataRepository repository;
    public final MutableLiveData liveData;
    /**
     * Holds the activity in mode 0 and the list of strings in mode 1; accept casts it back
     * according to mode.
     */
    public final Object argument;
    /**
     * Fixed by which constructor ran rather than passed in.
     */
    public final int mode;

    public MasterDataResponseHandler(MasterDataRepository repository, MutableLiveData liveData, MasterDataActivity argument) {
        mode = 0;
        this.repository = repository;
        this.liveData = liveData;
        this.argument = argument;
    }

    public MasterDataResponseHandler(MasterDataRepository repository, List argument, MutableLiveData liveData) {
        mode = 1;
        this.repository = repository;
        this.argument = argument;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value1, Object value2) {
        switch (mode) {
            case 0:
                String response = (String) value1;
                Throwable throwable = (Throwable) value2;
                UserDetails userDetails = null;
                // An empty or null string leaves userDetails null, which leads to the invalid
                // details post below.
                if (!TextUtils.isEmpty(response)) userDetails = new Gson().fromJson(response, UserDetails.class);
                MutableLiveData liveData = this.liveData;
                MasterDataActivity activity = (MasterDataActivity) argument;
                if (userDetails != null) {
                    String userId = userDetails.getUserId();
                    String password = userDetails.getEncryptedPassword();
                    String roleId = userDetails.getRoleCode();
                    // The role code is sent encrypted, but the plain roleId is what
                    // FaceDataCallback receives.
                    String role = Utility.encryptToHexSymmetric(Helper.getKEY(), roleId);
                    String financialYear = Utility.getFinancialYearRange();
                    // The first two characters of the user id pick the state for the endpoint, so
                    // an id shorter than two characters throws StringIndexOutOfBoundsException.
                    String stateCode = userId.substring(0, 2);
                    String endPoint = Utility.getSecureUrl(stateCode, "faceDownload");
                    String userKey = userDetails.getKey();
                    String encryptedUserId = Utility.encryptToHexSymmetric(Helper.getKEY(), userId);
                    // The checksum and signature are sent as SHA-512 hex digests of the values
                    // Helper supplies.
                    String checksum = Utility.sha512Hex(Helper.getAppChecksum());
                    String signature = Utility.sha512Hex(Helper.getAppSignature());
                    // enqueue returns at once. The result reaches liveData through
                    // FaceDataCallback, which also receives the plain role code and the user key.
                    repository.secondaryApi.downloadFaceData(endPoint, encryptedUserId, password, "", financialYear, role, checksum, signature)
                            .enqueue(new FaceDataCallback(liveData, activity, roleId, userKey));
                }
                else {
                    // Status 0 with an empty DownloadResponseValue marks the failure, so the
                    // posted value still carries a non-null payload.
                    liveData.postValue(new DownloadResponse(0, activity.getString(R.string.invalid_details), new DownloadResponseValue()));
                }
                break;

            case 1:
                String details = (String) value1;
                throwable = (Throwable) value2;
                userDetails = null;
                if (!TextUtils.isEmpty(details)) userDetails = new Gson().fromJson(details, UserDetails.class);
                liveData = this.liveData;
                if (userDetails != null) {
                    // This state code goes into the request as a parameter, while the endpoint
                    // uses the user id prefix.
                    String stateCode = userDetails.getStateCode();
                    String panchayatCode = userDetails.getPanchayatCode();
                    String userId = userDetails.getUserId();
                    String password = userDetails.getEncryptedPassword();
                    // Join the values with commas
                    StringBuilder geoLocations = new StringBuilder();
                    // For ["W1","W2","W3"] this yields "W1,W2,W3". An empty list yields an empty
                    // string, which is still encrypted and sent.
                    boolean firstValue = true;
                    for (String location : (List<String>) this.argument) {
                        if (firstValue) {
                            geoLocations.append(location);
                            firstValue = false;
                        }
                        else {
                            geoLocations.append(",");
                            geoLocations.append(location);
                        }
                    }
                    String encryptedData = Utility.encryptToHexSymmetric(Helper.getKEY(), geoLocations.toString());
                    String stateCodes = userId.substring(0, 2);
                    String endPoint = Utility.getSecureUrl(stateCodes, "geoLocation");
                    String encryptedUserId = Utility.encryptToHexSymmetric(Helper.getKEY(), userId);
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread, where GeoLocationObserver handles it.
                    repository.primaryApi.downloadGeoLocation(endPoint, stateCode, panchayatCode, encryptedUserId, password, encryptedData)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GeoLocationObserver(repository, liveData));
                }
                else {
                    // An empty WorkDetails is the failure value on this path.
                    liveData.postValue(new WorkDetails());
                }
                break;
        }
    }
}
