package com.selteza.nmms.modules.master_data.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of writing downloaded master data: the stored work codes (master data) or the
 * number of stored work locations (geo-locations).
 */
public class SaveResponse {
    private final boolean saved;
    private String message;
    private List<String> works = new ArrayList<>();
    private int count;

    public SaveResponse(boolean saved, String message, List<String> works) {
        this.saved = saved;
        this.message = message;
        this.works = works;
    }

    public SaveResponse(boolean saved, int count) {
        this.saved = saved;
        this.count = count;
    }

    public boolean isSaved() {
        return saved;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getWorks() {
        return works;
    }

    public int getCount() {
        return count;
    }
}
