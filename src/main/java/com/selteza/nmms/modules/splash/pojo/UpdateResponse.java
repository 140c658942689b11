package com.selteza.nmms.modules.splash.pojo;

public class UpdateResponse {
    // 0: up to date, 1: update available, 2: check failed
    public int status;
    public String message;

    public UpdateResponse() {
    }

    /**
     * message holds the new version for status 1 and an error text for status 2. It is empty for
     * status 0.
     */
    public UpdateResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
