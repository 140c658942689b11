/*
 * Handles a tap on a worker in the attendance list. Workers already present, or lacking usable
 * face data, are turned away with a toast. Otherwise the selection is stored on the activity and a
 * background location lookup starts. Its result feeds GeoFenceObserver, which then starts
 * verification.
 */
package com.selteza.nmms.ui.capture_attendance

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.table.WorkGeoLocation
import com.selteza.nmms.modules.attendance.WorkGeoLocationTask
import com.selteza.nmms.modules.attendance.pojo.Applicant

class WorkerSelectionHandler(private val activity: CaptureAttendanceActivity): (Applicant, Int) -> Unit {
    override fun invoke(applicant: Applicant, position: Int) {
        if (applicant.attendance == "P") {
            Toast.makeText(activity,
                "Selected worker is already marked as present",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // && binds tighter than ||, so an empty embedding passes only when isEkycDone is "N" and
        // either isBlind or isEkycExempted is "Y". For example, "N", "Y", "N" proceeds, while any
        // isEkycDone other than "N" is rejected.
        if (applicant.embeddings.isEmpty() && (!applicant.isEkycDone.equals("N") || !applicant.isBlind.equals("Y") && !applicant.isEkycExempted.equals("Y"))) {
            Toast.makeText(activity, "Face Details are not available", Toast.LENGTH_SHORT).show()
        } else {
            // These are stored before verification starts because verifyWorker reads
            // selectedWorker from the activity.
            activity.selectedWorker = applicant
            activity.selectedPosition = position

            val workCode = activity.selectedWorkCode
            val callback: (String) -> Unit = { code ->
                activity.verifyWorker(code)
            }
            val geoLocation: LiveData<WorkGeoLocation> =
                MutableLiveData()
            // The task fills the LiveData off the main thread. Observing after start still works,
            // because LiveData delivers its latest value to a new observer once the activity is
            // active.
            Thread(WorkGeoLocationTask(5, activity, workCode, geoLocation)).start()
            geoLocation.observe(activity, GeoFenceObserver(activity, callback, workCode))
        }
    }
}
