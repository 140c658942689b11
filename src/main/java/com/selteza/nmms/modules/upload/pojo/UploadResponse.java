package com.selteza.nmms.modules.upload.pojo;

/**
 * Result of an attendance upload as the screens see it. result holds the server's error code
 * ("221", "230", ...) when the server sent one; otherwise it is empty, so comparing it never
 * fails.
 */
public class UploadResponse {

    private final boolean status;

    private final String message;

    private final String result;

    private final UploadResponseValue responseValue;

    public UploadResponse(boolean status, String message, UploadResponseValue responseValue) {
        this(status, message, "", responseValue);
    }

    public UploadResponse(boolean status, String message, String result, UploadResponseValue responseValue) {
        this.status = status;
        this.message = message;
        this.result = result;
        this.responseValue = responseValue;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
