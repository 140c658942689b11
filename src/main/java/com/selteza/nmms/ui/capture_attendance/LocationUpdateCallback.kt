/*
 * Feeds location updates into the capture activity: each fix overwrites its latitude, longitude,
 * displayed coordinates and mock flag, so the last fix in a batch wins, and the progress dialog is
 * dismissed.
 */
package com.selteza.nmms.ui.capture_attendance

import android.location.Location
import android.os.Build
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationUpdateCallback(private val activity: CaptureAttendanceActivity) :
    LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        for (location in locationResult.locations) {
            activity.latitude = location.latitude

            activity.longitude = location.longitude
            activity.binding.locationText.setText(String.format("%s , %s",
                activity.latitude,
                activity.longitude
            ))
            // isMock exists from API 31 (S); older devices use isFromMockProvider.
            activity.isFakeLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                location.isFromMockProvider
            }
            activity.dismissProgressDialog()
        }
    }
}
