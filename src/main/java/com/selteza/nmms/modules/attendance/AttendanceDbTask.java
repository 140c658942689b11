package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.modules.upload.UploadAttendanceActivity;

import java.util.ArrayList;

/**
 * Runs one attendance query, chosen by operation, on whatever thread runs it, and hands the
 * outcome to result through i.
 */
public final class AttendanceDbTask implements Runnable {
    /**
     * Codes 0 to 8 each pick a query below. Any other value runs the upload query, which needs an
     * UploadAttendanceActivity context.
     */
    public final  int operation;

    public final Context context;
    public final String session;
    public final String primaryKey;
    public final String secondaryKey;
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
        String key1;
        String key2;
        String session;
        boolean flag;
        Boolean status;
        switch (operation){
            // With no stored record the answer is true. Only an existing record passes its own
            // stored status.
            case 0:
                 onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                 session = this.session;
                 key1 = this.primaryKey;
                 key2 = this.secondaryKey;
                flag = onDataBaseAction.isAttendanceAvailable(session, key1, key2);
                if (flag) {
                    result.postValue(onDataBaseAction.isAttendanceUploaded(session, key1, key2));
                } else {
                    result.postValue(true);
                }
                break;
            case 1:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                status = onDataBaseAction.isAttendanceSaved(this.session, key1, key2);
                result.postValue(status);
                break;
            // Cases 2 and 5 run the same details query with the same keys.
            case 2:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                var attendanceDetails=  onDataBaseAction.getAttendanceDetails(this.session, key1, key2);
                result.postValue(attendanceDetails);
                break;
            case 3:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                status = onDataBaseAction.isAttendanceUploaded(this.session, key1, key2);
                result.postValue(status);
                break;
            case 4:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                ArrayList photoAttendanceDetails = onDataBaseAction.getPhotoAttendanceDetails(this.session, key1, key2);
                result.postValue(photoAttendanceDetails);
                break;
            case 5:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                 attendanceDetails=  onDataBaseAction.getAttendanceDetails(this.session, key1, key2);
                result.postValue(attendanceDetails);
                break;
            case 6:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                session = this.session;
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                // session must be non-null here or equals throws. "attendanceMorning" picks the
                // morning list and every other value picks the other-session list; the session
                // itself is not passed to either query.
                boolean isMorning = session.equals("attendanceMorning");

                var attendanceDetailsList=  isMorning ? onDataBaseAction.getMorningAttendanceList(key1, key2) :
                        onDataBaseAction.getAfternoonAttendanceList(key1, key2);
                result.postValue(attendanceDetailsList);
                break;
            case 7:
                 onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                 key1 = this.primaryKey;
                 key2 = this.secondaryKey;
                // true is handed on only after the update returns. An exception from the update
                // leaves result untouched.
                onDataBaseAction.updateAttendance(this.session, key1, key2);
                result.postValue(true);
                break;
            case 8:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                session = this.session;
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                // Records are deleted before their photos, and true is handed on only after both
                // deletes return.
                onDataBaseAction.deleteAttendance(session, key1, key2);
                onDataBaseAction.deleteAttendancePhotos(session, key1, key2);
                result.postValue(true);
                break;
            default:
                // The cast throws ClassCastException for any other context, so codes outside 0 to
                // 8 may only come from the upload screen.
                onDataBaseAction = DatabaseClient.getInstance((UploadAttendanceActivity) context).appDatabase.onDataBaseAction();
                key1 = this.primaryKey;
                key2 = this.secondaryKey;
                var attendanceDetails1=  onDataBaseAction.getAttendanceDetails(this.session, key1, key2);
                result.postValue(attendanceDetails1);
                break;
        }

    }
}
