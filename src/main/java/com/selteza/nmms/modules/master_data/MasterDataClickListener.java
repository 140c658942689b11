/*
 * Routes clicks on the master data screen to activity actions, choosing by the action code given
 * at construction. Codes 0, 1 and 3 reload master data, and so does any code without its own case.
 * Code 2 expands or collapses the details panel. Codes 4 and 5 close the alert dialog, and code 4
 * then reloads. The listener reads and changes the activity's fields directly, so the activity
 * holds all the state it touches.
 */
package com.selteza.nmms.modules.master_data;

import android.view.View;

import com.selteza.nmms.R;

public final class MasterDataClickListener implements View.OnClickListener {
    public final MasterDataActivity activity;
    public final int action;

    public MasterDataClickListener(MasterDataActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: activity.loadMasterData();
                break;
            case 1: activity.loadMasterData();
                break;
            case 2:
                // Toggles the details panel and its arrow
                if (activity.isDataLoaded) {
                    activity.binding.detailsLayout.setVisibility(View.GONE);
                    activity.binding.headerLayout.arrowIcon.setRotation(0);
                    activity.isDataLoaded = false;
                    activity.spinnerItems.clear();
                    activity.spinnerAdapter.notifyDataSetChanged();
                    activity.musterRollItems.clear();
                    activity.musterRollAdapter.notifyDataSetChanged();
                }
                else {
                    activity.binding.detailsLayout.setVisibility(View.VISIBLE);
                    activity.binding.headerLayout.arrowIcon.setRotation(90);
                    activity.isDataLoaded = true;
                    // The select entry goes in at index 0 before the master data request.
                    // Collapsing clears it again, so each expand adds it only once.
                    activity.spinnerItems.add(0, activity.getString(R.string.select));
                    activity.attendanceViewModel.getMasterData(activity).observe(activity, new MasterDataObserver(activity, 3));
                }
                break;
            case 3: activity.loadMasterData();
                break;
            case 4: activity.dismissAlertDialog();
                activity.loadMasterData();
                break;
            case 5: activity.dismissAlertDialog();
                break;
            // Any code not handled above falls back to a reload.
            default: activity.loadMasterData();
        }
    }
}
