/*
 * Turns the string answer of a Retrofit call into a DownloadResponse posted to the given LiveData,
 * and each branch below posts one value. Fixed server strings pick a no-record or error result.
 * Any other body is decrypted with the stored key and parsed as a JSON list of DownloadDetails. An
 * unsuccessful HTTP status and onFailure both post status 0 with the same message.
 */
package com.selteza.nmms.modules.master_data;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.modules.master_data.pojo.DownloadDetails;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponse;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponseValue;
import com.selteza.nmms.utilities.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FaceDataCallback implements Callback<String> {
    /**
     * Raw type, so the compiler does not check what is posted; every branch here posts a
     * DownloadResponse.
     */
    public final MutableLiveData liveData;
    /**
     * In this class it is used only to resolve string resources for the messages.
     */
    public final MasterDataActivity activity;
    public final String roleCode;
    /**
     * Key passed to Utility.decryptHexSymmetric when the body matches none of the fixed strings.
     */
    public final String key;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        boolean successful = response.isSuccessful();
        MasterDataActivity context = this.activity;
        MutableLiveData liveData = this.liveData;
        if (successful) {
            String body = response.body();
            // Matching is exact and case-sensitive, so a server string in other casing falls to
            // the default branch and is decrypted.
            switch (body) {
                case "No Record Found":
                    // Declared in the first case but assigned in each case before use, since all
                    // cases of a switch share one scope.
                    String string;
                    String decryptedBody;
                    // Status 2 means no record; only role code MM, in any letter case, gets the
                    // fixed mate-mapping text instead of the resource string.
                    if (roleCode.equalsIgnoreCase("MM")) {
                        liveData.postValue(new DownloadResponse(2, "Mate Mapping is not done.\n\nMate mapping for active muster roll to be done from PO/GP Login", new DownloadResponseValue()));
                    } else {
                        string = context.getString(2131951876);
                        liveData.postValue(new DownloadResponse(2, string, new DownloadResponseValue()));
                    }
                    break;
                // Both spellings give the same status 0 result.
                case "Invalid APP-S":
                case "Invalid App-C":
                    string = context.getString(2131951743);
                    liveData.postValue(new DownloadResponse(0, string, new DownloadResponseValue()));
                    break;
                case "Authentication_xml":
                    string = context.getString(2131951664);
                    liveData.postValue(new DownloadResponse(0, string, new DownloadResponseValue()));
                    break;
                case "Errors":
                    string = context.getString(2131951723);
                    liveData.postValue(new DownloadResponse(0, string, new DownloadResponseValue()));
                    break;
                default:
                    // Only the parsing below is inside the try; if it fails, for example on a body
                    // that is not a JSON array, the result is status 0 with its own message.
                    decryptedBody = Utility.decryptHexSymmetric(this.key, body);
                    try {
                        // The TypeToken subclass supplies the element type, so Gson builds
                        // DownloadDetails objects rather than generic maps.
                        Type listType = new DownloadDetailsListType().getType();
                        ArrayList<DownloadDetails> responseValues = new Gson().fromJson(decryptedBody, listType);
                        DownloadResponseValue downloadResponseValue = new DownloadResponseValue(responseValues);
                        string = context.getString(2131951715);
                        liveData.postValue(new DownloadResponse(1, string, downloadResponseValue));
                    } catch (Exception exception) {
                        string = context.getString(2131951741);
                        liveData.postValue(new DownloadResponse(0, string, new DownloadResponseValue()));
                    }
                    break;
            }
        } else {
            // An HTTP error status uses the same message as onFailure below.
            String string = context.getString(2131951907);
            liveData.postValue(new DownloadResponse(0, string, new DownloadResponseValue()));
        }
    }

    public FaceDataCallback(MutableLiveData liveData, MasterDataActivity activity, String roleCode, String key) {
        this.liveData = liveData;
        this.activity = activity;
        this.roleCode = roleCode;
        this.key = key;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        String string = activity.getString(2131951907);
        DownloadResponse downloadResponse = new DownloadResponse(0, string, new DownloadResponseValue());
        liveData.postValue(downloadResponse);
    }
}
