/*
 * Builds the Retrofit NetworkAPI when constructed and turns server error codes into user-facing
 * text. The upload result observers call the static getErrorMessage when a response reports
 * failure.
 */
package com.selteza.nmms.modules.upload;

import android.content.Context;

import com.selteza.nmms.core.network.NetworkAPI;
import com.selteza.nmms.core.network.NetworkService;

public class UploadAttendanceRepository  {
    public final NetworkAPI networkApi;

    public UploadAttendanceRepository() {
        // One NetworkAPI per repository, created from NetworkService's JSON Retrofit.
        this.networkApi = NetworkService.getJsonRetrofit().create(NetworkAPI.class);
    }






    public static String getErrorMessage(UploadAttendanceRepository uploadAttendanceRepository,
                                         Context context,String message,String errorCode) {
        final String errorMessage;

        // errorCode must be non-null. Codes "221" to "230" each map to a fixed string resource and
        // ignore the server message. Any other code, for example "500", gives the generic resource
        // text, then "Error Code:500", then the server message in upper case, because %S
        // upper-cases its argument.
        switch(errorCode){

            case "221":
                errorMessage = context.getString(2131951654);
                break;
            case "222":
                errorMessage = context.getString(2131951659);
                break;
            case "223":
                errorMessage = context.getString(2131951705);
                break;
            case "224":
                errorMessage = context.getString(2131951930);
                break;
            case "225":
                errorMessage = context.getString(2131951890);
                break;
            case "226":
                errorMessage = context.getString(2131951913);
                break;
            case "227":
                errorMessage = context.getString(2131951745);
                break;
            case "228":
                errorMessage = context.getString(2131951744);
                break;
            case "229":
                errorMessage = context.getString(2131951892);
                break;
            case "230":
                errorMessage = context.getString(2131951747);
                break;
            default:
                errorMessage = String.format("%s - \nError Code:%s %S",
                        context.getString(2131951914), errorCode, message);
                break;
        }
        return errorMessage;

    }


}
