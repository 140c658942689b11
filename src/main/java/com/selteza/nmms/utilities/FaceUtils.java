package com.selteza.nmms.utilities;

import android.util.Log;

import com.selteza.nmms.pojo.CaptureResponse;

/**
 * Timing of the RD-service face capture: set when the capture starts and when its answer arrives.
 */
public class FaceUtils {
    public static long captureStartTime;
    public static long captureResponseTime;

    /**
     * Logs a capture's outcome under its transaction id with the time the RD service took.
     */
    public static void recordCaptureResponse(String txnId, CaptureResponse captureResponse) {
        String errCode = captureResponse.getResp() != null ? captureResponse.getResp().getErrCode() : null;
        Log.d("FaceUtils", "txn " + txnId + ": errCode " + errCode + ", "
                + (captureResponseTime - captureStartTime) + " ms");
    }
}
