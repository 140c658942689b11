/*
 * Room entity for the attendance table. Room reads and writes its public fields and builds rows
 * through the no-argument constructor, while app code fills a whole row at once through the
 * @Ignore constructor before inserting it. Every column except id and isServerEmbeddings is text,
 * so dates, coordinates, day numbers and flags are stored as the strings they arrive as.
 */
package com.selteza.nmms.core.database.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One worker's mark of a captured session (table attendance). attendanceDate is the capture day as
 * yyyy-MM-dd; dateFrom/dateTo are the muster roll's dates as downloaded (MM/dd/yyyy).
 */
@Entity(tableName = "attendance")
public class Attendance {
    /**
     * For autoGenerate, an int key of 0 counts as unset, so a row inserted with id 0 gets the next
     * SQLite rowid. The full constructor never sets id, so every row built with it gets a new id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String blockCode;
    public String panchayatCode;
    public String workCode;
    public String musterRollNumber;
    public String dateFrom;
    public String dateTo;
    public String jobCardNumber;
    public String applicantNumber;
    public String applicantName;
    public String attendanceDate;
    public String dayNumber;
    public String attendance;
    public String latitude;
    public String longitude;
    public String captureDateTime;
    public String workersImage;
    /**
     * The column default only fills rows inserted without this column. The field initializer gives
     * "I" to objects made by the no-argument constructor, and the full constructor overwrites it
     * with its argument, null included; imageBase works the same way with "".
     */
    @ColumnInfo(defaultValue = "I")
    public String attendanceMode = "I";
    @ColumnInfo(defaultValue = "")
    public String imageBase = "";
    public String isBlind;
    public String isEkycDone;
    public String isEkycExempted;
    /**
     * Unlike attendanceMode and imageBase, this field has no initializer, so a new object holds
     * null until it is set. The empty default exists only in the table schema.
     */
    @ColumnInfo(defaultValue = "")
    public String embeddings;
    @ColumnInfo(defaultValue = "0")
    public boolean isServerEmbeddings;

    public Attendance() {
    }

    @Ignore
    public Attendance(String blockCode, String panchayatCode, String workCode, String musterRollNumber,
                      String dateFrom, String dateTo, String jobCardNumber, String applicantNumber,
                      String applicantName, String attendanceDate, String dayNumber, String attendance,
                      String latitude, String longitude, String captureDateTime, String attendanceMode,
                      String imageBase, String isBlind, String isEkycDone, String isEkycExempted,
                      String embeddings, boolean isServerEmbeddings) {
        this.blockCode = blockCode;
        this.panchayatCode = panchayatCode;
        this.workCode = workCode;
        this.musterRollNumber = musterRollNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.jobCardNumber = jobCardNumber;
        this.applicantNumber = applicantNumber;
        this.applicantName = applicantName;
        this.attendanceDate = attendanceDate;
        this.dayNumber = dayNumber;
        this.attendance = attendance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.captureDateTime = captureDateTime;
        this.attendanceMode = attendanceMode;
        this.imageBase = imageBase;
        this.isBlind = isBlind;
        this.isEkycDone = isEkycDone;
        this.isEkycExempted = isEkycExempted;
        this.embeddings = embeddings;
        this.isServerEmbeddings = isServerEmbeddings;
    }
}
