/*
 * Makes face verification wait until the device is near the work site. When the site's location
 * arrives, it measures the distance from the activity's current coordinates and compares it with a
 * range chosen from the site's permissibleWork value. Within range, the callback receives the work
 * code. Otherwise a dialog reports how far away the device is, along with the permitted range.
 */
package com.selteza.nmms.ui.capture_attendance

import androidx.lifecycle.Observer
import com.selteza.nmms.R
import com.selteza.nmms.core.database.table.WorkGeoLocation
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Helper
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.utilities.Utility
import java.util.Locale

class GeoFenceObserver(private val activity: CaptureAttendanceActivity, private val callback: (String) -> Unit, private val workCode: String): Observer<WorkGeoLocation> {
    override fun onChanged(siteLocationDetails: WorkGeoLocation) {
        val distance = when {
            // With either coordinate empty the distance is 0, so the check always passes.
            siteLocationDetails.latitude.isNotEmpty() && siteLocationDetails.longitude.isNotEmpty() -> Utility.haversineDistance(
                activity.latitude,
                siteLocationDetails.latitude.toDouble(),
                activity.longitude,
                siteLocationDetails.longitude.toDouble()
            )
            else -> 0.0
        }

        Helper.getInstance()
        val geofenceRange = Helper.getGeoFencingRange(siteLocationDetails.permissibleWork)
        // The comparison is inclusive, so a distance exactly equal to the range passes.
        if (distance <= geofenceRange) {
            callback(workCode)
        } else {
            // Values above 1000 are shown in kilometres: 2345.6 gives " 2.35 Kms" and 850 gives "
            // 850.00 meters".
            val distanceUnit =
                if (distance > 1000) String.format(
                    Locale.getDefault(),
                    " %.2f Kms",
                    distance / 1000
                ) else String.format(Locale.getDefault(), " %.2f meters", distance)
            activity.showStatusDialog(
                Status.OTHER,
                DialogData(
                    String.format(
                        "Your device is %s far away from the worksite",
                        distanceUnit
                    ),
                    activity.getString(R.string.geo_fence_message, geofenceRange)
                ),
                CaptureActionClickListener(activity, 12)

            )
        }
    }
}
