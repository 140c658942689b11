/*
 * Drives the master data flow one step at a time, chosen by kind. Kind 4 takes the download
 * response and writes its details on a background thread. The default kind (5) takes that save
 * result and requests work details for the saved works. Kind 1 writes those works, and kind 2
 * shows the sync dialog once they are saved. Each step creates a new MutableLiveData, passes it to
 * a MasterDataDbWriter thread or a MasterDataResponseHandler, and observes it with the next kind,
 * which fixes this order. Kinds 0 and 3 only append to the activity's muster roll and spinner
 * lists.
 */
package com.selteza.nmms.modules.master_data;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.modules.master_data.pojo.DownloadDetails;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponse;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponseValue;
import com.selteza.nmms.modules.master_data.pojo.SaveResponse;
import com.selteza.nmms.modules.master_data.pojo.Work;
import com.selteza.nmms.modules.master_data.pojo.WorkDetails;
import com.selteza.nmms.ui.sync_data.SyncDataDialog;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Status;

import java.util.ArrayList;
import java.util.List;

public final class MasterDataObserver implements Observer {
    public final int kind;
    public final MasterDataActivity activity;

    @Override
    public final void onChanged(Object value) {
        Status status;

        switch (this.kind) {
            case 0: {
                ArrayList musterRolls = (ArrayList) value;
                MasterDataActivity activity = this.activity;

                // Appends without clearing; onItemSelected clears this list before each new
                // request.
                activity.musterRollItems.addAll(musterRolls);
                activity.musterRollAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                WorkDetails workDetails = (WorkDetails) value;
                MasterDataActivity activity = this.activity;
                ArrayList<Work> works;

                // The dialog for the work details request is closed, and a new one covers the
                // database write.
                activity.dismissProgressDialog();
                works = workDetails.getWorks();
                activity.showProgressDialog();
                MutableLiveData saveResult = new MutableLiveData();
                // Writer mode 1 stores the works; its result arrives on saveResult, and LiveData
                // delivers it to the kind 2 observer on the main thread.
                Thread writer = new Thread(new MasterDataDbWriter(activity, works, saveResult, 1));
                writer.start();
                saveResult.observe(activity, new MasterDataObserver(activity, 2));
                break;
            }
            case 2: {
                SaveResponse saveResponse = (SaveResponse) value;
                MasterDataActivity activity = this.activity;
                boolean saved;

                activity.dismissProgressDialog();
                saved = saveResponse.isSaved();
                if (saved) {
                    DialogFragment syncDataDialog;

                    syncDataDialog = new SyncDataDialog();
                    // Not cancelable, so Back or an outside touch cannot skip the sync step.
                    syncDataDialog.setCancelable(false);
                    Dialog dialog = syncDataDialog.getDialog();

                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    syncDataDialog.show(activity.getSupportFragmentManager(), "SynDataBottomSheet");
                } else {
                    status = Status.ERROR;
                    activity.showStatusDialog(status,
                            new DialogData(saveResponse.getMessage()),
                            new MasterDataClickListener(activity, 0)
                    );
                }
                break;
            }
            case 3: {
                ArrayList works = (ArrayList) value;
                MasterDataActivity activity = this.activity;

                activity.spinnerItems.addAll(works);
                activity.spinnerAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                DownloadResponse downloadResponse = (DownloadResponse) value;
                MasterDataActivity activity = this.activity;
                int responseStatus;

                activity.dismissProgressDialog();
                // isStatus returns an int here: 1 continues to the write, 0 shows an ERROR dialog,
                // and any other value shows an OTHER dialog. The order of the labels in this
                // switch does not change which case matches.
                responseStatus = downloadResponse.isStatus();
                switch (responseStatus) {
                    case 1:
                        DownloadResponseValue downloadResponseValue = downloadResponse.getResponseValue();
                        activity.showProgressDialog();
                        ArrayList<DownloadDetails> details = downloadResponseValue.getDownloadDetails();
                        MutableLiveData liveData = new MutableLiveData();
                        // Writer mode 0 stores the download details; kind 5 receives the resulting
                        // SaveResponse.
                        Thread writer = new Thread(new MasterDataDbWriter(activity, details, liveData, 0));
                        writer.start();
                        liveData.observe(activity, new MasterDataObserver(activity, 5));
                    break;
                    default:
                        // Uses a two-text DialogData with an empty second text;
                        // MasterDataClickListener kind 5 handles the dialog.
                        activity.showStatusDialog(Status.OTHER,
                                new DialogData(downloadResponse.getMessage(), ""),
                                new MasterDataClickListener(activity, 5)
                        );
                    break;
                    case 0:
                        status = Status.ERROR;
                        activity.showStatusDialog(status,
                                new DialogData(downloadResponse.getMessage()),
                                new MasterDataClickListener(activity, 4)
                        );
                    break;
                }
                break;
            }
            default: {
                // Reached for kind 5 and any kind not listed above, and expects a SaveResponse.
                SaveResponse saveResponse = (SaveResponse) value;
                MasterDataActivity activity = this.activity;
                boolean saved;

                activity.dismissProgressDialog();
                saved = saveResponse.isSaved();
                if (saved) {
                    List<String> works;

                    // The saved works drive the next request: MasterDataResponseHandler receives
                    // them with the repository, and the value it yields is read by kind 1 as
                    // WorkDetails.
                    works = saveResponse.getWorks();
                    activity.showProgressDialog();
                    MasterDataRepository repository = activity.viewModel.repository;

                    MutableLiveData workDetails = new MutableLiveData();
                    DataStoreManager.getInstance(activity);
                    DataStoreManager.getUserDetails().subscribe(new MasterDataResponseHandler(repository, works, workDetails));
                    workDetails.observe(activity, new MasterDataObserver(activity, 1));
                } else {
                    status = Status.ERROR;
                    // This failure uses MasterDataClickListener kind 6, separate from the kinds 4
                    // and 5 used for download results.
                    activity.showStatusDialog(status,
                            new DialogData(saveResponse.getMessage()),
                            new MasterDataClickListener(activity, 6)
                    );
                }
                break;
            }
        }
    }

    public MasterDataObserver(MasterDataActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
