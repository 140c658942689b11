/*
 * Maps the LoginDetails element of the decrypted login XML through Simple XML annotations, and
 * strict false on the root skips any tags not mapped here. The reader fills the fields, which are
 * exposed only through getters.
 */
package com.selteza.nmms.modules.login.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The officer's profile as the server sends it after a login, with the one-time code the OTP
 * dialog checks.
 */
@Root(name = "LoginDetails", strict = false)
public class LoginDetails {
    /**
     * Every element here is optional: a missing tag leaves its field null instead of failing the
     * read, so callers must handle null values.
     */
    @Element(name = "OTP", required = false)
    private String otp;

    @Element(name = "Mobile_No", required = false)
    private String mobileNumber;

    @Element(name = "Role_Code", required = false)
    private String roleCode;

    @Element(name = "State_Code", required = false)
    private String stateCode;

    @Element(name = "State_Name", required = false)
    private String stateName;

    @Element(name = "District_Code", required = false)
    private String districtCode;

    @Element(name = "District_Name", required = false)
    private String districtName;

    @Element(name = "Block_Code", required = false)
    private String blockCode;

    @Element(name = "Block_Name", required = false)
    private String blockName;

    @Element(name = "Panchayat_Code", required = false)
    private String panchayatCode;

    @Element(name = "Panchayat_Name", required = false)
    private String panchayatName;

    /**
     * The user's own key; eKYC decrypts worker UIDs with it.
     */
    @Element(name = "K_Value", required = false)
    private String kValue;

    /**
     * Simple XML creates the object through this no-argument constructor and then sets the
     * annotated fields directly.
     */
    public LoginDetails() {
    }

    public String getOtp() {
        return otp;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getPanchayatCode() {
        return panchayatCode;
    }

    public String getPanchayatName() {
        return panchayatName;
    }

    public String getkValue() {
        return kValue;
    }
}
