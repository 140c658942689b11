package com.selteza.nmms.core.database.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The site of a work (table work_geo_location). permissibleWork is the work's category, the key
 * of its geofence range.
 */
@Entity(tableName = "work_geo_location")
public class WorkGeoLocation {
    @NonNull
    @PrimaryKey
    public String workCode = "";
    public String latitude;
    public String longitude;
    public String permissibleWork;

    public WorkGeoLocation() {
    }

    @Ignore
    public WorkGeoLocation(@NonNull String workCode, String latitude, String longitude, String permissibleWork) {
        this.workCode = workCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.permissibleWork = permissibleWork;
    }
}
