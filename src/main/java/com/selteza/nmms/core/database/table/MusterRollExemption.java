package com.selteza.nmms.core.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * A muster roll and its exemption status (table muster_roll_exemption): "Y" when its attendance
 * may be uploaded later (within 24 days of dateFrom), "N" otherwise. Dates are MM/dd/yyyy.
 */
@Entity(tableName = "muster_roll_exemption", primaryKeys = {"workCode", "musterRollNumber"})
public class MusterRollExemption {
    @NonNull
    public String workCode = "";
    @NonNull
    public String musterRollNumber = "";
    public String dateFrom;
    public String dateTo;
    @ColumnInfo(defaultValue = "N")
    public String exemptionApprovedStatus = "N";

    public MusterRollExemption() {
    }

    @Ignore
    public MusterRollExemption(@NonNull String workCode, @NonNull String musterRollNumber, String dateFrom, String dateTo, String exemptionApprovedStatus) {
        this.workCode = workCode;
        this.musterRollNumber = musterRollNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.exemptionApprovedStatus = exemptionApprovedStatus;
    }
}
