package com.selteza.nmms.modules.view_uploaded_attendance.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a WorkResponse list: a work code or a muster-roll number, as the server sends it.
 */
public class WorkDetails {

    @SerializedName("value")
    private String value;

    public WorkDetails(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
