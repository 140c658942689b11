/*
 * Runs one local database operation, picked by the operation code, and delivers its value through
 * result. Each branch gets an OnDataBaseAction from DatabaseClient and passes session, primaryKey
 * and secondaryKey to it, except the morning/afternoon list branch, which uses session only to
 * choose the query. Values go out through postValue, so run can execute on a worker thread while
 * LiveData still delivers them to observers on the main thread. The caller has to observe result
 * to see anything.
 */
package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.modules.upload.UploadAttendanceActivity;

import java.util.ArrayList;

/**
 * Runs one attendance query, chosen by operation, on whatever thread runs it, and hands the
 * outcome to result through postValue.
 */
public final class AttendanceDbTask implements Runnable {
    public final  int operation;

    public final Context context;
    public final String session;
    public final String primaryKey;
    public final String secondaryKey;
    /**
     * Receives a Boolean, a details object or a list depending on the operation, so an observer
     * must know which code it started.
     */
    public final MutableLiveData result;

    public AttendanceDbTask(Context context, String session, String primaryKey, String secondaryKey, MutableLiveData result,int operation) {
        this.operation = operation;
        this.context = context;
        this.session = session;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.result = result;
    }

    @Override
    public final void run() {
        OnDataBaseAction onDataBaseAction;
        boolean flag;
        Boolean status;
        switch (operation){
            case 0:
                 onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                flag = onDataBaseAction.isAttendanceAvailable(session, primaryKey, secondaryKey);
                // When no attendance exists for the keys, true is posted without asking about
                // uploads; e.g. attendance that exists and is not uploaded posts false, while
                // missing attendance posts true.
                if (flag) {
                    result.postValue(onDataBaseAction.isAttendanceUploaded(session, primaryKey, secondaryKey));
                } else {
                    result.postValue(true);
                }
                break;
            case 1:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                status = onDataBaseAction.isAttendanceSaved(this.session, primaryKey, secondaryKey);
                result.postValue(status);
                break;
            case 2:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                var attendanceDetails=  onDataBaseAction.getAttendanceDetails(this.session, primaryKey, secondaryKey);
                result.postValue(attendanceDetails);
                break;
            case 3:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                status = onDataBaseAction.isAttendanceUploaded(this.session, primaryKey, secondaryKey);
                result.postValue(status);
                break;
            case 4:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                ArrayList photoAttendanceDetails = onDataBaseAction.getPhotoAttendanceDetails(this.session, primaryKey, secondaryKey);
                result.postValue(photoAttendanceDetails);
                break;
            case 5:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                 // A local declared in one case stays in scope for the later cases of the same
                 // switch block, which is why this case can assign attendanceDetails without
                 // declaring it.
                 attendanceDetails=  onDataBaseAction.getAttendanceDetails(this.session, primaryKey, secondaryKey);
                result.postValue(attendanceDetails);
                break;
            case 6:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                // Any session other than exactly "attendanceMorning" reads the afternoon list; a
                // null session throws here before either list query runs.
                boolean isMorning = session.equals("attendanceMorning");

                var attendanceDetailsList=  isMorning ? onDataBaseAction.getMorningAttendanceList(primaryKey, secondaryKey) :
                        onDataBaseAction.getAfternoonAttendanceList(primaryKey, secondaryKey);
                result.postValue(attendanceDetailsList);
                break;
            case 7:
                 onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                onDataBaseAction.updateAttendance(this.session, primaryKey, secondaryKey);
                // True is posted whatever the update did; if the update throws, run exits without
                // posting and observers receive no value.
                result.postValue(true);
                break;
            case 8:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                onDataBaseAction.deleteAttendance(session, primaryKey, secondaryKey);
                // Attendance rows are deleted before their photos; if the first delete throws, the
                // photo delete never runs and nothing is posted.
                onDataBaseAction.deleteAttendancePhotos(session, primaryKey, secondaryKey);
                result.postValue(true);
                break;
            default:
                // Reads the same details as cases 2 and 5, but the cast means this fallback works
                // only when the task was built with an UploadAttendanceActivity as context; any
                // other context throws ClassCastException.
                onDataBaseAction = DatabaseClient.getInstance((UploadAttendanceActivity) context).appDatabase.onDataBaseAction();
                var attendanceDetails1=  onDataBaseAction.getAttendanceDetails(this.session, primaryKey, secondaryKey);
                result.postValue(attendanceDetails1);
                break;
        }

    }
}
