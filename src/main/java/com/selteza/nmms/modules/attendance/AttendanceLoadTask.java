/*
 * Either reads the downloaded work codes or clears five local tables, then posts the outcome to
 * result through postValue, so run can execute off the main thread.
 */
package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;

import java.util.ArrayList;

/**
 * Operation 0 loads the work codes. Any other code (logout) clears the five local tables; each
 * status is the number of rows its table held.
 */
public final class AttendanceLoadTask implements Runnable {
    public final Context context;

    public final  int operation;

    public final MutableLiveData result;

    public AttendanceLoadTask(Context context, MutableLiveData result,int operation) {
        this.operation = operation;
        this.context = context;
        this.result = result;
    }

    @Override
    public final void run() {
        OnDataBaseAction onDataBaseAction;

        boolean flag;
        switch (operation){

            case 0:
                 onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();
                // The list is posted as the query returned it, with no filtering here.
                ArrayList workCodes = onDataBaseAction.getDownloadedWorkCodes();
                result.postValue(workCodes);
                break;

            default:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();

                // Every status is read before they are combined
                int masterDataStatus = onDataBaseAction.deleteMasterData();
                int attendanceStatus = onDataBaseAction.deleteAllAttendance();
                int detailsStatus = onDataBaseAction.deleteAllAttendanceDetails();
                int geoLocationStatus = onDataBaseAction.deleteGeoLocation();
                int exemptionStatus = onDataBaseAction.deleteExemption();
                 // The flag is true only when every delete returned exactly 1; e.g. statuses 1, 1,
                 // 1, 0, 1 post false even though all five deletes have already run, and the false
                 // value does not say which one differed.
                 flag = masterDataStatus == 1 && attendanceStatus == 1 &&
                 detailsStatus == 1 &&
                 geoLocationStatus == 1 && exemptionStatus == 1;
                result.postValue(flag);
                break;
        }

    }
}
