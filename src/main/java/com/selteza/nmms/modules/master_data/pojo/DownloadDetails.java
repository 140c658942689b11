/*
 * Holds one record of a master data download, with Gson SerializedName mapping each service key to
 * a field. MasterDataDbWriter reads its getters to build one MasterData row and one
 * MusterRollExemption row per record. Several text fields default to an empty string, so a key
 * absent from the JSON leaves "" rather than null. Gson keeps those defaults because the
 * no-argument constructor lets it run the field initialisers.
 */
package com.selteza.nmms.modules.master_data.pojo;

import com.google.gson.annotations.SerializedName;

public class DownloadDetails {
    @SerializedName("Block_code")
    private String blockCode;
    @SerializedName("work_code")
    private String workCode;
    @SerializedName("Panchayat_code")
    private String panchayatCode;
    @SerializedName("MSR_No")
    private String musterRollNumber;
    @SerializedName("Dt_From")
    private String dateFrom;
    @SerializedName("dt_to")
    private String dateTo;
    /**
     * The reg_no key supplies the job card number.
     */
    @SerializedName("reg_no")
    private String jobCardNumber;
    @SerializedName("Applicant_no")
    private String applicantNumber;
    /**
     * Defaults to "", but an explicit JSON null still overwrites it with null.
     */
    @SerializedName("Applicant_Name")
    private String applicantName = "";
    @SerializedName("Att_date")
    private String attendanceDate;
    @SerializedName("dayno")
    private String dayNumber;
    @SerializedName("dayatt")
    private String dayAttendance;
    /**
     * Parsed and kept here, but MasterDataDbWriter does not copy it into MasterData.
     */
    @SerializedName("uid_enc_cipher")
    private String encryptedUID = "";
    /**
     * An explicit null in the JSON replaces this empty default. MasterDataDbWriter guards against
     * that for the photo only.
     */
    @SerializedName("applicant_photo")
    private String applicantPhoto = "";
    @SerializedName("IsBlindCert_Upd")
    private String isBlind = "";
    @SerializedName("ekyc_done")
    private String isEkycDone = "";
    @SerializedName("eKYC_exampt")
    private String isEkycExempted = "";
    /**
     * The Network_not_available key feeds the exemption status, which goes into the exemption row
     * rather than MasterData.
     */
    @SerializedName("Network_not_available")
    private String exemptionApprovedStatus = "";
    /**
     * The embeddings string is copied into MasterData unchanged.
     */
    @SerializedName("KYC_PHOTO_Emb")
    private String embeddings = "";

    /**
     * Gson uses this constructor, so the empty-string defaults above are applied before the JSON
     * values are read.
     */
    public DownloadDetails() {
    }

    /**
     * Takes all nineteen fields in declaration order. Passing null here replaces the empty
     * defaults.
     */
    public DownloadDetails(String blockCode, String workCode, String panchayatCode, String musterRollNumber, String dateFrom, String dateTo, String jobCardNumber, String applicantNumber, String applicantName, String attendanceDate, String dayNumber, String dayAttendance, String encryptedUID, String applicantPhoto, String isBlind, String isEkycDone, String isEkycExempted, String exemptionApprovedStatus, String embeddings) {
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
        this.encryptedUID = encryptedUID;
        this.applicantPhoto = applicantPhoto;
        this.isBlind = isBlind;
        this.isEkycDone = isEkycDone;
        this.isEkycExempted = isEkycExempted;
        this.exemptionApprovedStatus = exemptionApprovedStatus;
        this.embeddings = embeddings;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantNumber() {
        return applicantNumber;
    }

    public String getApplicantPhoto() {
        return applicantPhoto;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getDayAttendance() {
        return dayAttendance;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public String getEmbeddings() {
        return embeddings;
    }

    public String getEncryptedUID() {
        return encryptedUID;
    }

    public String getExemptionApprovedStatus() {
        return exemptionApprovedStatus;
    }

    public String getIsBlind() {
        return isBlind;
    }

    public String getIsEkycDone() {
        return isEkycDone;
    }

    public String getIsEkycExempted() {
        return isEkycExempted;
    }

    public String getJobCardNumber() {
        return jobCardNumber;
    }

    public String getMusterRollNumber() {
        return musterRollNumber;
    }

    public String getPanchayatCode() {
        return panchayatCode;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantNumber(String applicantNumber) {
        this.applicantNumber = applicantNumber;
    }

    public void setApplicantPhoto(String applicantPhoto) {
        this.applicantPhoto = applicantPhoto;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDayAttendance(String dayAttendance) {
        this.dayAttendance = dayAttendance;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setEmbeddings(String embeddings) {
        this.embeddings = embeddings;
    }

    public void setEncryptedUID(String encryptedUID) {
        this.encryptedUID = encryptedUID;
    }

    public void setExemptionApprovedStatus(String exemptionApprovedStatus) {
        this.exemptionApprovedStatus = exemptionApprovedStatus;
    }

    public void setIsBlind(String isBlind) {
        this.isBlind = isBlind;
    }

    public void setIsEkycDone(String isEkycDone) {
        this.isEkycDone = isEkycDone;
    }

    public void setIsEkycExempted(String isEkycExempted) {
        this.isEkycExempted = isEkycExempted;
    }

    public void setJobCardNumber(String jobCardNumber) {
        this.jobCardNumber = jobCardNumber;
    }

    public void setMusterRollNumber(String musterRollNumber) {
        this.musterRollNumber = musterRollNumber;
    }

    public void setPanchayatCode(String panchayatCode) {
        this.panchayatCode = panchayatCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
