package com.selteza.nmms.modules.master_data.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The decrypted geoLocation answer: the user's works with their coordinates. A failed download is
 * an empty WorkDetails.
 */
@Root(name = "WorkDetails", strict = false)
public class WorkDetails {
    @ElementList(inline = true, entry = "Work", required = false)
    private ArrayList<Work> works;

    public WorkDetails() {
    }

    public ArrayList<Work> getWorks() {
        return works;
    }
}
