package com.selteza.nmms.core.database.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One downloaded worker row of a muster roll (table masterData). Dates come from the server as
 * MM/dd/yyyy text.
 */
@Entity(tableName = "masterData")
public class MasterData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String blockCode;
    public String workCode;
    public String panchayatCode;
    public String musterRollNumber;
    public String dateFrom;
    public String dateTo;
    public String jobCardNumber;
    public String applicantNumber;
    public String applicantName;
    public String attendanceDate;
    public String dayNumber;
    public String dayAttendance;
    public String applicantPhoto;
    public String isBlind;
    public String isEkycDone;
    public String isEkycExempted;
    /**
     * This field has no initializer, so a new object holds null here; the empty default exists
     * only in the schema.
     */
    @ColumnInfo(defaultValue = "")
    public String embeddings;
    /**
     * True when the embedding came with the download, false when it was computed on the device.
     */
    @ColumnInfo(defaultValue = "0")
    public boolean isServerEmbeddings;

    public MasterData() {
    }

    /**
     * The arguments run blockCode, workCode, panchayatCode, unlike Attendance's constructor, which
     * puts panchayatCode before workCode. All are strings, so a swap still compiles.
     * isServerEmbeddings is not a parameter and stays false, which marks the embedding as computed
     * on the device until the field is set.
     */
    @Ignore
    public MasterData(String blockCode, String workCode, String panchayatCode, String musterRollNumber,
                      String dateFrom, String dateTo, String jobCardNumber, String applicantNumber,
                      String applicantName, String attendanceDate, String dayNumber, String dayAttendance,
                      String applicantPhoto, String isBlind, String isEkycDone, String isEkycExempted,
                      String embeddings) {
        this.blockCode = blockCode;
        this.workCode = workCode;
        this.panchayatCode = panchayatCode;
        this.musterRollNumber = musterRollNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.jobCardNumber = jobCardNumber;
        this.applicantNumber = applicantNumber;
        this.applicantName = applicantName;
        this.attendanceDate = attendanceDate;
        this.dayNumber = dayNumber;
        this.dayAttendance = dayAttendance;
        this.applicantPhoto = applicantPhoto;
        this.isBlind = isBlind;
        this.isEkycDone = isEkycDone;
        this.isEkycExempted = isEkycExempted;
        this.embeddings = embeddings;
    }
}
