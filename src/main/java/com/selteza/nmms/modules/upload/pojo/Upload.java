package com.selteza.nmms.modules.upload.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the morning (and exempted morning) upload. The whole JSON is encrypted before it is
 * posted; the attendance rows travel as XML under "filexml", the same key UploadAfternoon uses.
 */
public class Upload {

    @SerializedName("uname")
    private String userName;

    @SerializedName("password")
    private String password;

    @SerializedName("imei")
    private String imei;

    @SerializedName("deviceid")
    private String deviceId;

    @SerializedName("version")
    private String version;

    @SerializedName("filexml")
    private String attendance;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("salt")
    private String salt;

    @SerializedName("serviceurl")
    private String serviceUrl;

    @SerializedName("cheksum")
    private String cheksum;

    @SerializedName("appsig")
    private String appsig;

    public Upload(String userName, String password, String imei, String deviceId, String version,
                  String attendance, String latitude, String longitude, String salt,
                  String serviceUrl, String cheksum, String appsig) {
        this.userName = userName;
        this.password = password;
        this.imei = imei;
        this.deviceId = deviceId;
        this.version = version;
        this.attendance = attendance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.salt = salt;
        this.serviceUrl = serviceUrl;
        this.cheksum = cheksum;
        this.appsig = appsig;
    }
}
