/*
 * Holds one logged-in user's record as fourteen strings. The constructor sets every field once,
 * and the getters read them back. No method here changes a field afterwards, so an instance keeps
 * the values it was built with.
 */
package com.selteza.nmms.utilities;

/**
 * The logged-in user as stored (Gson JSON) in the data store: the login answer's codes and names,
 * the user's own key, the password and its SHA-512, and the user id encrypted with the app key.
 */
public class UserDetails {
    /**
     * The fields are not final, but this class assigns them only in the constructor. The name
     * fields and encryptedUserName have no getter here.
     */
    private String userId;
    private String password;
    private String roleCode;
    private String stateCode;
    private String stateName;
    private String districtCode;
    private String districtName;
    private String blockCode;
    private String blockName;
    private String panchayatCode;
    private String panchayatName;
    private String key;
    private String encryptedPassword;
    private String encryptedUserName;

    /**
     * All fourteen parameters are Strings, so the compiler cannot catch a swap. Passing stateName
     * where stateCode belongs still builds, and getStateCode() then returns the name, so callers
     * must keep this exact order.
     */
    public UserDetails(String userId, String password, String roleCode, String stateCode, String stateName,
                       String districtCode, String districtName, String blockCode, String blockName,
                       String panchayatCode, String panchayatName, String key, String encryptedPassword,
                       String encryptedUserName) {
        this.userId = userId;
        this.password = password;
        this.roleCode = roleCode;
        this.stateCode = stateCode;
        this.stateName = stateName;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.blockCode = blockCode;
        this.blockName = blockName;
        this.panchayatCode = panchayatCode;
        this.panchayatName = panchayatName;
        this.key = key;
        this.encryptedPassword = encryptedPassword;
        this.encryptedUserName = encryptedUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getPanchayatCode() {
        return panchayatCode;
    }

    public String getKey() {
        return key;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }
}
