/*
 * Gson-serialized request body carrying a user name, state code, app version, attendance XML,
 * service URL, and the app's checksum and signature values. The @SerializedName keys fix the JSON
 * names, so renaming the Java fields leaves the wire format unchanged.
 */
package com.selteza.nmms.modules.upload.pojo;

import com.google.gson.annotations.SerializedName;

public class UploadAfternoon {

    /**
     * The user name is sent under the key uname.
     */
    @SerializedName("uname")
    private String userName;

    @SerializedName("StateCode")
    private String stateCode;

    @SerializedName("version")
    private String version;

    /**
     * The attendance field holds the XML text and goes out under the key filexml.
     */
    @SerializedName("filexml")
    private String attendance;

    @SerializedName("serviceurl")
    private String serviceUrl;

    @SerializedName("cheksum")
    private String cheksum;

    @SerializedName("appsig")
    private String appsig;

    /**
     * Arguments follow the field order, and every value is stored as given without checks.
     */
    public UploadAfternoon(String userName, String stateCode, String version, String attendance, String serviceUrl, String cheksum, String appsig) {
        this.userName = userName;
        this.stateCode = stateCode;
        this.version = version;
        this.attendance = attendance;
        this.serviceUrl = serviceUrl;
        this.cheksum = cheksum;
        this.appsig = appsig;
    }

    public String getAppsig() {
        return appsig;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getCheksum() {
        return cheksum;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setAppsig(String appsig) {
        this.appsig = appsig;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setCheksum(String cheksum) {
        this.cheksum = cheksum;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
