/*
 * Gives the upload screen one LiveData per background step. Each method creates a fresh
 * MutableLiveData, starts a new thread running AttendanceDbTask or AttendanceLoader with it, and
 * returns it at once; the caller observes a value that arrives later. Nothing is cached, so
 * calling a method twice starts two threads and returns two separate LiveData objects. The
 * repository is created once per ViewModel, and the activity reads it directly for the upload
 * call.
 */
package com.selteza.nmms.modules.upload;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.modules.attendance.AttendanceDbTask;

public class UploadAttendanceViewModel extends ViewModel {
    /**
     * The activity reads this field directly when it sends a non-morning upload.
     */
    public final UploadAttendanceRepository repository;

    public UploadAttendanceViewModel() {
        this.repository = new UploadAttendanceRepository();
    }



    public final MutableLiveData fetchAttendanceDetails(Context context, String formattedDate, String selectedWorkCode, String selectedMsrNo) {

        // The threads are not tied to any lifecycle. A task started before the activity finishes
        // keeps running, and a value it posts later reaches no observer.
        MutableLiveData data = new MutableLiveData<>();
        // the last argument selects the operation the task performs
        new Thread(new AttendanceDbTask(context, formattedDate, selectedWorkCode, selectedMsrNo, data, 4)).start();
        return data;
    }

    public final MutableLiveData fetchSessionDetails(Context context, String formattedDate, String selectedWorkCode, String selectedMsrNo) {
        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceDbTask(context, formattedDate, selectedWorkCode, selectedMsrNo, data, 5)).start();
        return data;
    }







    /**
     * The task gets attendanceType in the slot the other methods use for the date, and no MSR
     * number at all; operation 6 lists MSR numbers for one work code.
     */
    public final MutableLiveData fetchMsrNumbers(Context context, String attendanceType, String formattedDate, String selectedWorkCode) {

        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceDbTask(context, attendanceType, formattedDate, selectedWorkCode, data, 6)).start();
        return data;
    }



    /**
     * Applicants load through AttendanceLoader rather than AttendanceDbTask, which is why this
     * method needs a BaseActivity instead of a plain Context.
     */
    public final MutableLiveData loadApplicants(BaseActivity activity, String attendanceType, String formattedDate) {

        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceLoader(activity, attendanceType, formattedDate, data)).start();
        return data;
    }

    /**
     * Operation 7; the activity uses it for every non-morning type.
     */
    public final MutableLiveData markAfternoonUploaded(Context context, String formattedDate, String selectedWorkCode, String selectedMsrNo) {

        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceDbTask(context, formattedDate, selectedWorkCode, selectedMsrNo, data, 7)).start();
        return data;
    }

    /**
     * Operation 8; the activity uses it only for "attendanceMorning".
     */
    public final MutableLiveData markMorningUploaded(Context context, String formattedDate, String selectedWorkCode, String selectedMsrNo) {

        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceDbTask(context, formattedDate, selectedWorkCode, selectedMsrNo, data, 8)).start();
        return data;
    }
}
