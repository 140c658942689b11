package com.selteza.nmms.modules.attendance;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;

import java.util.ArrayList;

/**
 * Operation 0 loads the attendance list. Any other code checks whether every master table reports
 * status 1.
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
                ArrayList sists = onDataBaseAction.getAttendanceList();
                result.i(sists);
                break;

            default:
                onDataBaseAction = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction();

                // Every status is read before they are combined
                int centreStatus = onDataBaseAction.getCentreMasterStatus();
                int workerStatus = onDataBaseAction.getWorkerMasterStatus();
                int sessionStatus = onDataBaseAction.getSessionMasterStatus();
                int districtStatus = onDataBaseAction.getDistrictMasterStatus();
                int blockStatus = onDataBaseAction.getBlockMasterStatus();
                 // The result is true only when all five statuses are exactly 1. A 0, a 2 or any
                 // other value in any one of them gives false.
                 flag = centreStatus == 1 && workerStatus == 1 &&
                 sessionStatus == 1 &&
                 districtStatus == 1 && blockStatus == 1;
                result.i(flag);
                break;
        }

    }
}
