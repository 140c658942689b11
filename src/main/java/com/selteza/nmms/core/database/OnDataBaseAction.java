package com.selteza.nmms.core.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.MusterRollExemption;
import com.selteza.nmms.core.database.table.WorkGeoLocation;
import com.selteza.nmms.core.database.table.WorkerFaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's queries on its five tables. attendance and attendanceDetails dates are yyyy-MM-dd;
 * masterData and muster_roll_exemption dates are MM/dd/yyyy as downloaded. Every method runs on
 * the calling thread, so callers stay off the main thread.
 */
@Dao
public interface OnDataBaseAction {

    /* ---------- master data download ---------- */

    @Insert
    void insertMasterData(MasterData masterData);

    /** One row per work code and muster roll; the download repeats it for every worker. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertExemption(MusterRollExemption exemption);

    @Query("DELETE FROM masterData")
    int deleteMasterData();

    @Query("DELETE FROM muster_roll_exemption")
    int deleteExemption();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGeoLocation(WorkGeoLocation location);

    @Query("DELETE FROM work_geo_location")
    int deleteGeoLocation();

    @Query("DELETE FROM attendance")
    int deleteAllAttendance();

    @Query("DELETE FROM attendanceDetails")
    int deleteAllAttendanceDetails();

    /** The downloaded work codes. */
    @Query("SELECT DISTINCT workCode FROM masterData")
    ArrayList<String> getDownloadedWorkCodes();

    /** The downloaded muster rolls of a work. */
    @Query("SELECT DISTINCT musterRollNumber FROM masterData WHERE workCode = ?")
    ArrayList<String> getDownloadedMusterRolls(String workCode);

    /** The workers of a muster roll. */
    @Query("SELECT * FROM masterData WHERE workCode = ? AND musterRollNumber = ?")
    List<MasterData> getApplicants(String workCode, String musterRollNumber);

    @Query("SELECT * FROM work_geo_location WHERE workCode = ?")
    WorkGeoLocation getGeoLocation(String workCode);

    @Query("SELECT * FROM muster_roll_exemption WHERE workCode = ? AND musterRollNumber = ?")
    MusterRollExemption getMusterRollExemption(String workCode, String musterRollNumber);

    /* ---------- face sync ---------- */

    @Query("SELECT jobCardNumber AS reg_no, applicantNumber AS applicant_id, id, embeddings AS photo_add, applicantPhoto AS imagePath FROM masterData WHERE workCode = ? AND musterRollNumber = ?")
    List<WorkerFaceData> getWorkerFaceData(String workCode, String musterRollNumber);

    /** Stores an embedding computed on the device for one worker row. */
    @Query("UPDATE masterData SET embeddings = ? WHERE jobCardNumber = ? AND applicantNumber = ? AND id = ?")
    int updateEmbeddings(String embeddings, String jobCardNumber, String applicantNumber, String id);

    /* ---------- capture ---------- */

    @Insert
    void insertAttendanceDetails(AttendanceDetails details);

    @Insert
    void insertAttendance(Attendance attendance);

    /** A worker row of an older session form: the eleven columns it names, the rest default. */
    @Query("INSERT INTO attendance (musterRollNumber, attendanceDate, jobCardNumber, applicantNumber, applicantName, workCode, attendance, latitude, longitude, attendanceMode, imageBase) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
    void insertWorkerAttendance(String musterRollNumber, String attendanceDate, String jobCardNumber, String applicantNumber, String applicantName, String workCode, String attendance, String latitude, String longitude, String attendanceMode, String imageBase);

    /** The afternoon session of a captured day: counts, group photo, captured flag. */
    @Query("UPDATE attendanceDetails SET presentMarked = :presentMarked, headCount = :headCount, secondAttendancePhoto = :secondAttendancePhoto, isSecondAttendanceCaptured = 1 WHERE workCode = :workCode AND musterRollNumber = :musterRollNumber AND attendanceDate = :attendanceDate")
    int updateAfternoonAttendance(int presentMarked, int headCount, String workCode, String musterRollNumber, String attendanceDate, String secondAttendancePhoto);

    /** A session record exists for the day (saved by the morning capture). */
    @Query("SELECT EXISTS(SELECT 1 FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?)")
    boolean isAttendanceAvailable(String attendanceDate, String workCode, String musterRollNumber);

    /** The morning attendance of the day is saved. */
    @Query("SELECT EXISTS(SELECT 1 FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ? AND isFirstAttendanceCaptured = 1)")
    boolean isAttendanceSaved(String attendanceDate, String workCode, String musterRollNumber);

    /** The morning attendance of the day is uploaded. */
    @Query("SELECT EXISTS(SELECT 1 FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ? AND isFirstAttendanceUpload = 1)")
    boolean isAttendanceUploaded(String attendanceDate, String workCode, String musterRollNumber);

    @Query("SELECT * FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?")
    AttendanceDetails getAttendanceDetails(String attendanceDate, String workCode, String musterRollNumber);

    @Query("SELECT * FROM attendance WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?")
    ArrayList<Attendance> getPhotoAttendanceDetails(String attendanceDate, String workCode, String musterRollNumber);

    /** Muster rolls of a work whose morning attendance was captured on the day. */
    @Query("SELECT musterRollNumber FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND isFirstAttendanceCaptured = 1")
    ArrayList<String> getMorningAttendanceList(String attendanceDate, String workCode);

    /** Muster rolls of a work whose afternoon attendance was captured on the day. */
    @Query("SELECT musterRollNumber FROM attendanceDetails WHERE attendanceDate = ? AND workCode = ? AND isSecondAttendanceCaptured = 1")
    ArrayList<String> getAfternoonAttendanceList(String attendanceDate, String workCode);

    /* ---------- upload ---------- */

    /** Work codes with morning attendance captured on the day. */
    @Query("SELECT DISTINCT workCode FROM attendanceDetails WHERE attendanceDate = ? AND isFirstAttendanceCaptured = 1")
    ArrayList<String> getWorkList(String attendanceDate);

    /** Work codes with afternoon attendance captured on the day. */
    @Query("SELECT DISTINCT workCode FROM attendanceDetails WHERE attendanceDate = ? AND isSecondAttendanceCaptured = 1")
    ArrayList<String> getAfternoonWorkList(String attendanceDate);

    /** After the afternoon upload: the afternoon session is uploaded. */
    @Query("UPDATE attendanceDetails SET isSecondAttendanceUpload = 1 WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?")
    int updateAttendance(String attendanceDate, String workCode, String musterRollNumber);

    /** After the morning upload: the uploaded worker rows go. */
    @Query("DELETE FROM attendance WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?")
    int deleteAttendance(String attendanceDate, String workCode, String musterRollNumber);

    /** After the morning upload: the morning photo goes and the morning session is uploaded. */
    @Query("UPDATE attendanceDetails SET firstAttendancePhoto = '', isFirstAttendanceUpload = 1 WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?")
    int deleteAttendancePhotos(String attendanceDate, String workCode, String musterRollNumber);

    /* ---------- exempted muster rolls ---------- */

    /** Work codes that have an exempted muster roll. */
    @Query("SELECT DISTINCT workCode FROM muster_roll_exemption WHERE exemptionApprovedStatus = 'Y'")
    List<String> getExemptedWorkCodes();

    /** The exempted muster rolls of a work. */
    @Query("SELECT musterRollNumber FROM muster_roll_exemption WHERE workCode = ? AND exemptionApprovedStatus = 'Y'")
    List<String> getExemptedMusterRolls(String workCode);

    /** Every saved session record of a muster roll, oldest first. */
    @Query("SELECT * FROM attendanceDetails WHERE workCode = ? AND musterRollNumber = ? ORDER BY attendanceDate")
    List<AttendanceDetails> getAttendanceList(String workCode, String musterRollNumber);

    /** The muster roll's first date, MM/dd/yyyy. */
    @Query("SELECT dateFrom FROM muster_roll_exemption WHERE workCode = ? AND musterRollNumber = ?")
    String getMusterRollDateFrom(String workCode, String musterRollNumber);

    /** The muster roll's window has passed: its worker rows go. */
    @Query("DELETE FROM attendance WHERE workCode = ? AND musterRollNumber = ?")
    int deleteMusterRollAttendance(String workCode, String musterRollNumber);

    /** The muster roll's window has passed: its session records go. */
    @Query("DELETE FROM attendanceDetails WHERE workCode = ? AND musterRollNumber = ?")
    int deleteMusterRollAttendanceDetails(String workCode, String musterRollNumber);

    /* ---------- daily housekeeping (dashboard) ---------- */

    /** Removes the workers of muster rolls that ended before the given day (MM/dd/yyyy). */
    @Query("DELETE FROM masterData WHERE substr(dateTo, 7, 4) || substr(dateTo, 1, 2) || substr(dateTo, 4, 2) < substr(:date, 7, 4) || substr(:date, 1, 2) || substr(:date, 4, 2)")
    int deleteEndedMasterData(String date);

    /** Removes a muster roll's worker rows of every day but today. */
    @Query("DELETE FROM attendance WHERE attendanceDate != ? AND workCode = ? AND musterRollNumber = ?")
    int deleteOtherDaysAttendance(String today, String workCode, String musterRollNumber);

    /** Removes a muster roll's session records of every day but today and yesterday. */
    @Query("DELETE FROM attendanceDetails WHERE attendanceDate != ? AND attendanceDate != ? AND workCode = ? AND musterRollNumber = ?")
    int deleteOldAttendanceDetails(String today, String yesterday, String workCode, String musterRollNumber);

    /* ---------- morning edit ---------- */

    /** An edited morning attendance: one worker's mark, mode, photo and location. */
    @Query("UPDATE attendance SET attendance = ?, attendanceMode = ?, imageBase = ?, latitude = ?, longitude = ? WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ? AND jobCardNumber = ? AND applicantNumber = ?")
    int updateWorkerAttendance(String attendance, String attendanceMode, String imageBase, String latitude, String longitude, String attendanceDate, String workCode, String musterRollNumber, String jobCardNumber, String applicantNumber);

    /** An edited morning attendance: the day's record gets the new photo and counts. */
    @Query("UPDATE attendanceDetails SET firstAttendancePhoto = ?, presentMarked = ?, headCount = ? WHERE attendanceDate = ? AND workCode = ? AND musterRollNumber = ?")
    int updateMorningAttendance(String firstAttendancePhoto, String presentMarked, String headCount, String attendanceDate, String workCode, String musterRollNumber);
}
