package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse;

/**
 * Each load call starts a new thread and returns a fresh LiveData, so calling it again repeats the
 * work rather than reusing an earlier result.
 */
public class AttendanceViewModel extends ViewModel {

    public final AttendanceRepository repository;

    public AttendanceViewModel() {
        this.repository = new AttendanceRepository();
    }

    public final LiveData loadMorningAttendance(Context context) {

        MutableLiveData liveData = new MutableLiveData<>();

        AttendanceLoadTask task = new AttendanceLoadTask(context, liveData, 0);
        new Thread(task).start();

        return liveData;
    }

    public final LiveData loadWorkDetails(Context context, String workCode) {

        MutableLiveData liveData = new MutableLiveData<>();

        WorkGeoLocationTask task = new WorkGeoLocationTask(4, context, workCode, liveData);
        new Thread(task).start();

        return liveData;

    }

    /**
     * The downloaded work codes.
     */
    public final LiveData fetchWorkCodes(Context context) {
        return loadMorningAttendance(context);
    }

    /**
     * The downloaded muster rolls of a work.
     */
    public final LiveData fetchAttendance(Context context, String workCode) {
        MutableLiveData liveData = new MutableLiveData<>();
        new Thread(() -> liveData.postValue(DatabaseClient.getInstance(context).appDatabase.onDataBaseAction()
                .getDownloadedMusterRolls(workCode))).start();
        return liveData;
    }

    /**
     * The LiveData a save task posts its AttendanceResponse into.
     */
    public final MutableLiveData<AttendanceResponse> saveAttendance() {
        return new MutableLiveData<>();
    }

    /**
     * The downloaded work codes, for the master-data screen.
     */
    public final LiveData getMasterData(Context context) {
        return loadMorningAttendance(context);
    }

    /**
     * The downloaded muster rolls of a work, for the master-data and older attendance screens.
     */
    public final LiveData getMusterRolls(Context context, String workCode) {
        return fetchAttendance(context, workCode);
    }
}
