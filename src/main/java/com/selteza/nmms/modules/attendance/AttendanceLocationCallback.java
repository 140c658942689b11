/*
 * Receives the location fixes that AttendanceActivity requested and writes each one into the
 * activity's public fields: coordinates, their text in the search field, and whether a mock
 * provider produced the fix. Each delivery also dismisses the progress dialog opened by
 * startLocationUpdates.
 */
package com.selteza.nmms.modules.attendance;

import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

class AttendanceLocationCallback extends LocationCallback {

    public final AttendanceActivity activity;

    public AttendanceLocationCallback(AttendanceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {

        // Locations in a batch are walked in order, so the last one sets the fields.
        for (Location location : (List<Location>) locationResult.getLocations()) {

            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();

            String coordinates = activity.latitude + " , " + activity.longitude;
            activity.binding.searchEditText.setText(coordinates);

            // isMock exists only from API level S; older releases use isFromMockProvider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activity.isMockLocation = location.isMock();
            } else {
                activity.isMockLocation = location.isFromMockProvider();
            }

            activity.dismissProgressDialog();
        }
    }
}
