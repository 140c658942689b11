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

        MutableLiveData liveData = com.google.android.gms.internal.mlkit_vision_common.a_2.g(repository);

        AttendanceLoadTask task = new AttendanceLoadTask(context, liveData, 0);
        new Thread(task).start();

        return liveData;
    }

    public final LiveData loadWorkDetails(Context context, String workCode) {

        MutableLiveData liveData = com.google.android.gms.internal.mlkit_vision_common.a_2.g(repository);

        androidx.camera.core.processing.f task = new androidx.camera.core.processing.f(4, context, workCode, liveData);
        new Thread(task).start();

        return liveData;

    }

    /**
     * Only passed to the LiveData factory, like repository.
     */
    public final AttendanceRepository dataSource = new AttendanceRepository();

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
        MutableLiveData liveData = com.google.android.gms.internal.mlkit_vision_common.a_2.g(repository);
        new Thread(() -> liveData.postValue(DatabaseClient.getInstance(context).appDatabase.onDataBaseAction()
                .getDownloadedMusterRolls(workCode))).start();
        return liveData;
    }

    /**
     * The muster rolls of a work, for the older attendance screen.
     */
    public final LiveData getWorkCodes(Context context, String workCode) {
        return fetchAttendance(context, workCode);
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
     * The downloaded muster rolls of a work, for the master-data screen.
     */
    public final LiveData getMusterRolls(Context context, String workCode) {
        return fetchAttendance(context, workCode);
    }
}
