package com.selteza.nmms.modules.login.pojo;

/**
 * Result of a login step. status false carries the message to show; status true carries the
 * decrypted payload (online login) or an empty one (offline check).
 */
public class LoginResponse {
    private final boolean status;
    private final String message;
    private final ResponseValue responseValue;

    public LoginResponse(boolean status, String message, ResponseValue responseValue) {
        this.status = status;
        this.message = message;
        this.responseValue = responseValue;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseValue getResponseValue() {
        return responseValue;
    }
}
