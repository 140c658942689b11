/*
 * Reads one day's work list from the local database and posts it to the `result` LiveData. The
 * attendance type chooses between the morning query and the afternoon query. The caller receives
 * the list by observing `result`.
 */
package com.selteza.nmms.modules.upload;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;

import java.util.ArrayList;

public final class AttendanceLoader implements Runnable {

    public final BaseActivity activity;

    public final String typeAttendance;

    public final String date;

    public final MutableLiveData result;

    public AttendanceLoader(BaseActivity activity, String typeAttendance, String date, MutableLiveData result) {
        this.activity = activity;
        this.typeAttendance = typeAttendance;
        this.date = date;
        this.result = result;
    }

    @Override
    public final void run() {

        OnDataBaseAction action = DatabaseClient.getInstance(activity).appDatabase.getDataBaseAction();

        ArrayList list;
        // Any type other than exactly "attendanceMorning" takes the afternoon query, and a null
        // type throws here.
        if (typeAttendance.equals("attendanceMorning"))
            list = action.getWorkList(date);
        else
            list = action.getAfternoonWorkList(date);

        // `postValue` lets `run` execute on any thread, and observers receive the list on the main
        // thread.
        result.postValue(list);
    }
}
