package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
}
