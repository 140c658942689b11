package com.selteza.nmms.utilities;

/**
 * The decrypted JSON answer of the uploads: {"status":…, "message":…, "result":…}; on failure
 * result holds the error code, e.g. "221" (a JSON number is read as its text).
 */
public class JSONCommonResponse {
    private boolean status;
    private String message;
    private String result;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
