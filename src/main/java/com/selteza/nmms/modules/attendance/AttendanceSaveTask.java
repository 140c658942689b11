/*
 * Writes a batch of attendance to the local database on whatever thread runs it, then reports
 * success through the given MutableLiveData with postValue, which may be called off the main
 * thread. Task type 0 updates the afternoon session and adds one worker row per applicant. Any
 * other type inserts a new AttendanceDetails record stamped with the current time and date,
 * followed by one Attendance row per applicant. No step is caught, so if a database call throws,
 * run() ends without posting and observers of liveData receive nothing.
 */
package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.R;
import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.modules.attendance.pojo.Applicant;
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse;
import com.selteza.nmms.utilities.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// Writes attendance data to the local database and posts the result to the LiveData.
// taskType 0 stores the afternoon session of a captured day, any other value stores the attendance details.
public final class AttendanceSaveTask implements Runnable {
    public final Context context;
    public final String workCode, musterRoll, attendanceDate;
    /**
     * Stored as text through String.valueOf, so 12.5 becomes "12.5"; every row written by one task
     * gets the same pair.
     */
    public final double latitude, longitude;
    public final String groupPhoto;
    public final ArrayList<Applicant> applicants;
    public final MutableLiveData liveData;
    public final int presentCount;
    public final int headCount;
    public final int taskType;

    /**
     * Arguments follow a different order from the fields: the group photo comes before the counts,
     * and the applicant list before the coordinates, so positional calls must match this
     * signature.
     */
    public AttendanceSaveTask(Context context,
                       String workCode, String musterRoll, String attendanceDate,
                       String groupPhoto,
                       int presentCount, int headCount,
                       ArrayList<Applicant> applicants,
                       double latitude, double longitude,
                       MutableLiveData liveData, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.workCode = workCode;
        this.musterRoll = musterRoll;
        this.attendanceDate = attendanceDate;
        this.groupPhoto = groupPhoto;
        this.presentCount = presentCount;
        this.headCount = headCount;
        this.applicants = applicants;
        this.latitude = latitude;
        this.longitude = longitude;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (taskType){
            case 0:
                OnDataBaseAction dataBaseActions = DatabaseClient.getInstance(context).appDatabase.dataBaseAction();

                // The session record is updated even when applicants is empty, and success is
                // still posted.
                dataBaseActions.updateAfternoonAttendance(presentCount, headCount, workCode, musterRoll, attendanceDate, groupPhoto);
                for (Applicant workerDetail : applicants) {

                    // Writes one attendance row per applicant. All rows share the task's
                    // coordinates and work code.
                    dataBaseActions.insertWorkerAttendance(musterRoll, attendanceDate, workerDetail.getJobCardNumber()
                            , workerDetail.getApplicantNumber()
                            , workerDetail.getName()
                            , workCode
                            , workerDetail.getAttendance()
                            , String.valueOf(latitude)
                            , String.valueOf(longitude)
                            , workerDetail.getAttendanceMode()
                            ,workerDetail.getImageBase());
                }
                // Success is posted only after every row has been written, and the response
                // carries the localized insert message.
                String DATA_INSERTED = context.getString(R.string.label_successfully_inserted_in_db);
                AttendanceResponse attendanceRespons = new AttendanceResponse(true, DATA_INSERTED);
                liveData.postValue(attendanceRespons);
                break;
            default:
                // The details record stores the capture time as device-local HH:mm, e.g. 09:05.
                // attendanceDate comes from the caller, while currentDate comes from
                // Utility.getCurrentDate.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String currentTime = sdf.format(new Date());
                String currentDate = Utility.getCurrentDate();
                OnDataBaseAction dataBaseAction = DatabaseClient.getInstance(context).appDatabase.dataBaseAction();

                // The counts are stored as text, so a presentCount of 18 becomes "18"; the four
                // boolean flags are set to true, false, false, false, and the three other text
                // fields are left empty.
                AttendanceDetails details = new AttendanceDetails(workCode, musterRoll, attendanceDate, currentTime, groupPhoto,
                        "", "", "", true, false, false, false, String.valueOf(presentCount),String.valueOf(headCount));
                dataBaseAction.insertAttendanceDetails(details);
                // Each applicant becomes one Attendance row; with an empty list, only the details
                // record is written and success is still posted.
                for (Applicant workerDetail : applicants) {
                    // Each row takes block and panchayat codes from the applicant, and the work
                    // code, muster roll and date from the task.
                    Attendance attendance = new Attendance(workerDetail.getBlockCode(),
                            workerDetail.getPanchayatCode(),
                            workCode,
                            musterRoll,
                            workerDetail.getDateFrom(),
                            workerDetail.getDateTo(),
                            workerDetail.getJobCardNumber(),
                            workerDetail.getApplicantNumber(),
                            workerDetail.getName(),
                            attendanceDate,
                            workerDetail.getDayNumber(),
                            workerDetail.getAttendance(),
                            String.valueOf(latitude), String.valueOf(longitude),
                            currentDate,
                            workerDetail.getAttendanceMode(),
                            workerDetail.getImageBase(),workerDetail.getIsBlind(),workerDetail.getIsEkycDone()
                            ,workerDetail.getIsEkycExempted(),workerDetail.getEmbeddings(),workerDetail.isServerEmbeddings());
                    dataBaseAction.insertAttendance(attendance);
                }
                // The response is posted only after every insert has returned.
                String saveSuccess = context.getString(2131951660);
                AttendanceResponse attendanceResponse = new AttendanceResponse(true, saveSuccess);
                liveData.postValue(attendanceResponse);
        }

    }
}
