package com.selteza.nmms.modules.view_uploaded_attendance.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getMsrDetail: the muster roll's date range (US date-time text) and one row of marks
 * per applicant. The no-argument instance is the empty answer the screen shows on remarks or
 * errors.
 */
public class MarkerAttendanceDetails {

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("dateFrom")
    private String dateFrom = "";

    @SerializedName("dateTo")
    private String dateTo = "";

    @SerializedName("markedAttendances")
    private List<MarkedDetails> markedAttendances = new ArrayList<>();

    public MarkerAttendanceDetails() {
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public List<MarkedDetails> getMarkedAttendances() {
        return markedAttendances;
    }
}
