/*
 * Decides whether the device is close enough to the work's stored location to continue. It
 * measures the distance from the activity's coordinates and compares it with the range Helper
 * gives for the work's permissibleWork value. Within range, muster rolls are loaded into the
 * spinner; otherwise an alert shows the distance. Morning attendance uses the view model's list,
 * any other type asks the repository for morning muster rolls, and both results reach
 * AttendanceObserver, which appends them after the select placeholder.
 */
package com.selteza.nmms.modules.attendance;

import androidx.lifecycle.Observer;

import com.selteza.nmms.R;
import com.selteza.nmms.core.database.table.WorkGeoLocation;
import com.selteza.nmms.utilities.DialogData;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.Status;
import com.selteza.nmms.utilities.Utility;

import java.util.Locale;

// Checks that the device is within the geo-fencing range of the worksite before loading
// the work list; otherwise shows the distance to the worksite.
public final class GeoFenceObserver implements Observer {

    public final AttendanceActivity activity;
    public final String workCode;

    public GeoFenceObserver(AttendanceActivity activity, String workCode) {
        this.activity = activity;
        this.workCode = workCode;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkGeoLocation workLocation = (WorkGeoLocation) obj;

        // Distance stays 0 when either coordinate is empty, and 0 always passes the range check
        // below.
        double distance = 0d;

        if (!(workLocation.latitude.isEmpty() || workLocation.longitude.isEmpty())) {
            // Coordinate text that is not numeric makes Double.parseDouble throw
            // NumberFormatException; the arguments go as both latitudes first, then both
            // longitudes.
            distance = Utility.haversineDistance(activity.latitude, Double.parseDouble(workLocation.latitude), activity.longitude, Double.parseDouble(workLocation.longitude));

        }

        Helper.getInstance();
        double fencingRange = Helper.getGeoFencingRange(workLocation.permissibleWork);
        if (distance <= fencingRange) {
            activity.spinnerItems.clear();
            activity.spinnerItems.add(0, activity.getString(R.string.label_select));
            if (activity.attendanceType.equals("attendanceMorning"))
                activity.viewModel.getMusterRolls(activity, workCode).observe(activity, new AttendanceObserver(activity, 10));
            else
                activity.repository.getMusterRollsByType(activity, "attendanceMorning", activity.workId, workCode).observe(activity, new AttendanceObserver(activity, 11));
        } else {
            String distanceText;
            // Above 1000, the value is divided by 1000 and printed with two decimals, so 1534.2
            // gives " 1.53 Kms"; exactly 1000 stays as " 1000.00 meters".
            if (distance > 1000) {
                distance = distance / 1000.0d; // Convert to Kms
                distanceText = String.format(Locale.getDefault(), " %.2f Kms", distance);

            } else {
                distanceText = String.format(Locale.getDefault(), " %.2f meters", distance);
            }
            // Handler 4 closes this alert and resets the screen.
            activity.createAlertDialog(Status.OTHER,
                    new DialogData("Your device is " + distanceText + " far away from the worksite",
                            activity.getString(R.string.message_geo_fencing_range, fencingRange)),
                    new AttendanceClickHandler(activity, 4));
        }
    }
}
