/*
 * Holds one muster-roll worker for the attendance screens. MusterRollLoadTask builds each one from
 * the stored master rows with the 14-argument constructor, then sets the muster roll number. The
 * screens read the getters and set attendance, attendance mode and image as workers are marked.
 * Several getters return the same field, and the two constructors take the applicant and job card
 * numbers in opposite order.
 */
package com.selteza.nmms.modules.attendance.pojo;

/**
 * One worker of a muster roll on the attendance screens. attendance is "-" until the worker is
 * marked present ("P") or, on save, absent ("A").
 */
public class Applicant {
    private String name;
    private String jobCardNumber;
    private String applicantNumber;
    private String attendance = "-";
    private String blockCode;
    private String panchayatCode;
    private String dateFrom;
    private String dateTo;
    private String dayNumber;
    private String isBlind;
    private String isEkycDone;
    private String isEkycExempted;
    /**
     * Never null: it starts empty, the long constructor turns a null argument into an empty
     * string, and there is no setter, so getEmbeddings and getFaceDetails never return null.
     */
    private String embeddings = "";
    private boolean isServerEmbeddings;
    /**
     * Starts as "I" for every worker until setAttendanceMode changes it; imageBase below likewise
     * starts empty rather than null.
     */
    private String attendanceMode = "I";
    private String imageBase = "";
    /**
     * Set only by the four-argument constructor; an applicant built with the long constructor
     * keeps it null.
     */
    private String uuid;
    private String musterRollNumber;

    /**
     * Takes applicantNumber before jobCardNumber, the reverse of the long constructor. It leaves
     * attendance "-", mode "I", and the block, panchayat, date and flag fields null.
     */
    public Applicant(String name, String applicantNumber, String jobCardNumber, String uuid) {
        this.name = name;
        this.applicantNumber = applicantNumber;
        this.jobCardNumber = jobCardNumber;
        this.uuid = uuid;
    }

    public Applicant(String name, String jobCardNumber, String applicantNumber, String attendance,
                     String blockCode, String panchayatCode, String dateFrom, String dateTo,
                     String dayNumber, String isBlind, String isEkycDone, String isEkycExempted,
                     String embeddings, boolean isServerEmbeddings) {
        this.name = name;
        this.jobCardNumber = jobCardNumber;
        this.applicantNumber = applicantNumber;
        this.attendance = attendance;
        this.blockCode = blockCode;
        this.panchayatCode = panchayatCode;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.dayNumber = dayNumber;
        this.isBlind = isBlind;
        this.isEkycDone = isEkycDone;
        this.isEkycExempted = isEkycExempted;
        this.embeddings = embeddings == null ? "" : embeddings;
        this.isServerEmbeddings = isServerEmbeddings;
    }

    public String getName() { return name; }

    /**
     * Returns the same name as getName; getWorkerCode likewise returns the applicant number.
     */
    public String getWorkerName() { return name; }

    public String getJobCardNumber() { return jobCardNumber; }

    public String getApplicantNumber() { return applicantNumber; }

    public String getWorkerCode() { return applicantNumber; }

    public String getAttendance() { return attendance; }

    public void setAttendance(String attendance) { this.attendance = attendance; }

    public String getAttendanceMode() { return attendanceMode; }

    public void setAttendanceMode(String attendanceMode) { this.attendanceMode = attendanceMode; }

    public String getImageBase() { return imageBase; }

    public void setImageBase(String imageBase) { this.imageBase = imageBase; }

    public String getBlockCode() { return blockCode; }

    public String getPanchayatCode() { return panchayatCode; }

    public String getDateFrom() { return dateFrom; }

    public String getDateTo() { return dateTo; }

    public String getDayNumber() { return dayNumber; }

    public String getIsBlind() { return isBlind; }

    public String getIsEkycDone() { return isEkycDone; }

    public String getIsEkycExempted() { return isEkycExempted; }

    public String getEmbeddings() { return embeddings; }

    public boolean isServerEmbeddings() { return isServerEmbeddings; }

    public String getUuid() { return uuid; }

    public String getMusterRollNo() { return musterRollNumber; }

    public void setMusterRollNo(String musterRollNumber) { this.musterRollNumber = musterRollNumber; }

    /**
     * The stored face embedding (Base64) the worker is verified against.
     */
    public String getFaceDetails() { return embeddings; }
}
