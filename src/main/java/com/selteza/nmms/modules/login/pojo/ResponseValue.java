package com.selteza.nmms.modules.login.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The decrypted login payload: one LoginDetails element under the "Response" root.
 */
@Root(name = "Response", strict = false)
public class ResponseValue {
    @Element(name = "LoginDetails", required = false)
    private LoginDetails loginDetails;

    /**
     * Simple XML needs this no-argument constructor; failures use it as an empty payload.
     */
    public ResponseValue() {
    }

    public LoginDetails getLoginDetails() {
        return loginDetails;
    }

    public void setLoginDetails(LoginDetails loginDetails) {
        this.loginDetails = loginDetails;
    }
}
