package com.selteza.nmms.modules.attendance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Passed to the LiveData factory calls; also loads the older attendance screen's lists.
 */
public class AttendanceRepository {

    /**
     * The muster rolls of a work whose attendance of the given type was captured today.
     */
    public final LiveData getMusterRollsByType(AttendanceActivity activity, String attendanceType, String workId, String workCode) {
        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceDbTask(activity, attendanceType, activity.isoDate, workCode, data, 6)).start();
        return data;
    }

    /**
     * Today's session record of a muster roll.
     */
    public final LiveData getAttendanceDetails(AttendanceActivity activity, String workId, String workCode, String musterRoll) {
        MutableLiveData data = new MutableLiveData<>();
        new Thread(new AttendanceDbTask(activity, activity.isoDate, workCode, musterRoll, data, 5)).start();
        return data;
    }
}
