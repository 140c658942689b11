package com.selteza.nmms.modules.master_data.pojo;

/**
 * The outcome of a master-data download: status 1 with the downloaded rows, 2 when the server has
 * no record for the user, 0 on an error; message is the text shown for it.
 */
public class DownloadResponse {
    private final int status;
    private final String message;
    private final DownloadResponseValue responseValue;

    public DownloadResponse(int status, String message, DownloadResponseValue responseValue) {
        this.status = status;
        this.message = message;
        this.responseValue = responseValue;
    }

    public int isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DownloadResponseValue getResponseValue() {
        return responseValue;
    }
}
