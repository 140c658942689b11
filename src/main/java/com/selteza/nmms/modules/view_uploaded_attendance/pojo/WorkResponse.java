package com.selteza.nmms.modules.view_uploaded_attendance.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getWorkData and getMusterRoll. Remarks is null when the list is valid; any remark
 * (for example "No Record Found") means there is no list.
 */
public class WorkResponse {

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("data")
    private List<WorkDetails> data = new ArrayList<>();

    public String getRemarks() {
        return remarks;
    }

    public List<WorkDetails> getData() {
        return data;
    }
}
