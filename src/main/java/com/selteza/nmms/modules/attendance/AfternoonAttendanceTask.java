/*
 * Does all its work in run(), on whatever thread executes it. It makes one lookup of the day's
 * record by date, work code and muster roll, then one update that writes the photo with that
 * record's counts. It then posts one response to liveData, and postValue allows that call from a
 * background thread.
 */
package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse;

/**
 * Stores the afternoon group photo on the day's session record of a muster roll, which the
 * morning capture created, and posts the outcome. The morning counts stay as they are.
 */
public final class AfternoonAttendanceTask implements Runnable {
    public final Context context;
    public final String image;
    public final String date;
    public final String workCode;
    public final String musterRoll;
    public final double latitude;
    public final double longitude;
    public final MutableLiveData liveData;

    public AfternoonAttendanceTask(Context context, String image, String date, String workCode, String musterRoll,
                                   double latitude, double longitude, MutableLiveData liveData) {
        this.context = context;
        this.image = image;
        this.date = date;
        this.workCode = workCode;
        this.musterRoll = musterRoll;
        this.latitude = latitude;
        this.longitude = longitude;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        try {
            OnDataBaseAction dataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
            AttendanceDetails details = dataBaseAction.getAttendanceDetails(date, workCode, musterRoll);
            // The counts are stored as strings. A missing record, or a count that is not a whole
            // number, throws here and ends in the failure response with nothing written.
            dataBaseAction.updateAfternoonAttendance(Integer.parseInt(details.presentMarked), Integer.parseInt(details.headCount),
                    workCode, musterRoll, date, image);
            liveData.postValue(new AttendanceResponse(true, "Afternoon attendance saved"));
        } catch (Exception e) {
            // Catching every Exception means the caller gets one response for any such failure,
            // with the exception's message appended; that message may be null.
            liveData.postValue(new AttendanceResponse(false, "Afternoon attendance not saved: " + e.getMessage()));
        }
    }
}
