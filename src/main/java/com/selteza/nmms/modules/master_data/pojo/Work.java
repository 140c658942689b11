/*
 * Simple XML mapping for one Work element of the decrypted answer, filled through WorkDetails.
 */
package com.selteza.nmms.modules.master_data.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One work of the geoLocation answer.
 */
@Root(name = "Work", strict = false)
public class Work {
    /**
     * Every element is optional, so a missing tag leaves its field null; coordinates stay strings
     * exactly as sent.
     */
    @Element(name = "work_code", required = false)
    private String workCode;
    @Element(name = "work_name", required = false)
    private String workName;
    @Element(name = "latitude", required = false)
    private String latitude;
    @Element(name = "longitude", required = false)
    private String longitude;

    public Work() {
    }

    public String getWorkCode() {
        return workCode;
    }

    public String getWorkName() {
        return workName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
