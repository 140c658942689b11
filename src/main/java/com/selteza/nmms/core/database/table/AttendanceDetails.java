/*
 * Room entity for attendanceDetails, keyed on work code, muster roll number and date together, so
 * each muster roll has at most one row per day. Four flags follow two sessions, each first
 * captured and then uploaded, and the head and present counts are kept as text. The fields marked
 * @Ignore are not columns: they hold row state for the upload screen and come back as false or
 * empty whenever a row is read from the table.
 */
package com.selteza.nmms.core.database.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * The session record of one muster roll on one day (table attendanceDetails): the morning capture
 * time and group photo, the afternoon photo, and whether each session was captured and uploaded.
 * attendanceDate is yyyy-MM-dd.
 */
@Entity(tableName = "attendanceDetails", primaryKeys = {"workCode", "musterRollNumber", "attendanceDate"})
public class AttendanceDetails {
    // Room requires primary key fields to be @NonNull. The empty-string initializers keep objects
    // made by the no-argument constructor valid before the key is filled in.
    @NonNull
    public String workCode = "";
    @NonNull
    public String musterRollNumber = "";
    @NonNull
    public String attendanceDate = "";
    /**
     * Morning capture time, HH:mm.
     */
    public String morningAttendanceCapturedTime;
    public String firstAttendancePhoto;
    public String secondAttendancePhoto;
    public String latitude;
    public String longitude;
    // These column defaults apply only to rows inserted without these columns. Room's own inserts
    // always write the field value, which is false for a new object.
    @ColumnInfo(defaultValue = "false")
    public boolean isFirstAttendanceCaptured;
    @ColumnInfo(defaultValue = "false")
    public boolean isFirstAttendanceUpload;
    @ColumnInfo(defaultValue = "false")
    public boolean isSecondAttendanceCaptured;
    @ColumnInfo(defaultValue = "false")
    public boolean isSecondAttendanceUpload;
    // These counts are held as numeric text, starting at "0". The full constructor takes them as
    // @NonNull, so a caller must pass a string, not null.
    @NonNull
    @ColumnInfo(defaultValue = "0")
    public String presentMarked = "0";
    @NonNull
    @ColumnInfo(defaultValue = "0")
    public String headCount = "0";

    /**
     * State of the exempted-upload screen's rows (UploadExemptedAttendanceActivity,
     * ExemptedUploadCallback, ExemptedAttendanceStatusAdapter); not stored.
     */
    @Ignore
    public boolean isProcessing, morningFetching, eveningSubmitting, morningUploading, afternoonUploading;
    @Ignore
    public boolean isExempted, isMorningExempted, isAfternoonExempted, isAfternoonAbsent;
    @Ignore
    public String uploadMessage = "";

    public AttendanceDetails() {
    }

    @Ignore
    public AttendanceDetails(@NonNull String workCode, @NonNull String musterRollNumber, @NonNull String attendanceDate,
                             String morningAttendanceCapturedTime, String firstAttendancePhoto,
                             String secondAttendancePhoto, String latitude, String longitude,
                             boolean isFirstAttendanceCaptured, boolean isFirstAttendanceUpload,
                             boolean isSecondAttendanceCaptured, boolean isSecondAttendanceUpload,
                             @NonNull String presentMarked, @NonNull String headCount) {
        this.workCode = workCode;
        this.musterRollNumber = musterRollNumber;
        this.attendanceDate = attendanceDate;
        this.morningAttendanceCapturedTime = morningAttendanceCapturedTime;
        this.firstAttendancePhoto = firstAttendancePhoto;
        this.secondAttendancePhoto = secondAttendancePhoto;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isFirstAttendanceCaptured = isFirstAttendanceCaptured;
        this.isFirstAttendanceUpload = isFirstAttendanceUpload;
        this.isSecondAttendanceCaptured = isSecondAttendanceCaptured;
        this.isSecondAttendanceUpload = isSecondAttendanceUpload;
        this.presentMarked = presentMarked;
        this.headCount = headCount;
    }
}
