/*
 * Replaces cached tables as a Runnable and reports the result through LiveData. postValue may be
 * called from a background thread. In mode 0 it wipes the master data and exemption rows, inserts
 * one row of each per downloaded record, and posts a SaveResponse with the work codes now stored.
 * Any other mode wipes the geolocations, inserts only works that have a code and coordinates, and
 * posts the saved count. The items list must hold DownloadDetails in mode 0 and Work otherwise.
 */
package com.selteza.nmms.modules.master_data;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.R;
import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.MusterRollExemption;
import com.selteza.nmms.core.database.table.WorkGeoLocation;
import com.selteza.nmms.modules.master_data.pojo.DownloadDetails;
import com.selteza.nmms.modules.master_data.pojo.SaveResponse;
import com.selteza.nmms.modules.master_data.pojo.Work;

import java.util.ArrayList;

public final class MasterDataDbWriter implements Runnable {
    public final Context context;
    /**
     * A raw list whose element type depends on mode. A wrong element type fails with
     * ClassCastException inside the loop.
     */
    public final ArrayList items;
    public final MutableLiveData resultData;
    /**
     * 0 selects the master data save, and every other value selects the geolocation save.
     */
    public final int mode;

    public MasterDataDbWriter(Context context, ArrayList items, MutableLiveData resultData, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.resultData = resultData;
    }

    @Override
    public final void run() {
        DatabaseClient database;
        switch (mode) {
            case 0:
                database = DatabaseClient.getInstance(context);
                OnDataBaseAction action = database.appDatabase.dataBaseAction();
                // Deleting before inserting leaves the tables holding only this download. An empty
                // list leaves them empty but still posts success.
                action.deleteMasterData();
                action.deleteExemption();
                ArrayList<DownloadDetails> downloadDetails = this.items;
                for (DownloadDetails details : downloadDetails) {
                    String block = details.getBlockCode();
                    String workCode = details.getWorkCode();
                    String panchayat = details.getPanchayatCode();
                    String musterRoll = details.getMusterRollNumber();
                    String fromDate = details.getDateFrom();
                    String toDate = details.getDateTo();
                    String jobCard = details.getJobCardNumber();
                    String applicantNo = details.getApplicantNumber();
                    String applicantName = details.getApplicantName();
                    String attDate = details.getAttendanceDate();
                    String dayNo = details.getDayNumber();
                    String attendance = details.getDayAttendance();
                    // A missing photo is stored as an empty string, while the other fields pass
                    // through even when null.
                    String photo = details.getApplicantPhoto() != null ? details.getApplicantPhoto() : "";
                    String blind = details.getIsBlind();
                    String ekycDone = details.getIsEkycDone();
                    String eKYCExempted = details.getIsEkycExempted();
                    String approvedStatus = details.getExemptionApprovedStatus();
                    String embedding = details.getEmbeddings();
                    MasterData masterData = new MasterData(block, workCode, panchayat, musterRoll, fromDate, toDate, jobCard, applicantNo, applicantName, attDate, dayNo, attendance, photo, blind, ekycDone, eKYCExempted, embedding);
                    // Each record also yields an exemption row built from its work code, muster
                    // roll, dates and approval status, so records of one muster roll repeat these
                    // values.
                    MusterRollExemption exemption = new MusterRollExemption(workCode, musterRoll, fromDate, toDate, approvedStatus);
                    action.insertMasterData(masterData);
                    action.insertExemption(exemption);
                }
                // The work codes are read back from the database after the inserts rather than
                // taken from the input list.
                ArrayList details = action.getDownloadedWorkCodes();
                SaveResponse response = new SaveResponse(true, context.getString(R.string.master_data_downloaded), details);
                resultData.postValue(response);
                break;

            default:
                database = DatabaseClient.getInstance(context);
                OnDataBaseAction dataBaseAction = database.appDatabase.dataBaseAction();
                dataBaseAction.deleteGeoLocation();
                ArrayList<Work> workDetails = this.items;
                // Counts only the works that were stored. For example, three works where one lacks
                // a longitude give savedWorks 2.
                int savedWorks = 0;
                for (Work work : workDetails) {
                    String workCode = work.getWorkCode();
                    String latitude = work.getLatitude();
                    String longitude = work.getLongitude();
                    String workName = work.getWorkName();
                    // A work is stored only when code, latitude and longitude are all non-empty. A
                    // null counts as empty.
                    if (!TextUtils.isEmpty(workCode) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        WorkGeoLocation location = new WorkGeoLocation(workCode, latitude, longitude, workName);
                        dataBaseAction.insertGeoLocation(location);
                        savedWorks++;
                    }
                }
                // Here SaveResponse carries the count instead of a message and a list.
                response = new SaveResponse(true, savedWorks);
                resultData.postValue(response);
                break;
        }
    }
}
