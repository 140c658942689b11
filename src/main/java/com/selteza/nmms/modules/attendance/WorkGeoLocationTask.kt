package com.selteza.nmms.modules.attendance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.core.database.table.WorkGeoLocation

/**
 * The background runnable that loads a work's location (operations 4 and 5) and posts it to
 * [result]. A work without a stored location is posted with empty coordinates, which the geofence
 * observers treat as distance 0.
 */
class WorkGeoLocationTask(
    @JvmField val operation: Int,
    @JvmField val context: Any?,
    @JvmField val workCode: Any?,
    @JvmField val result: Any?
) : Runnable {

    override fun run() {
        when (operation) {
            4, 5 -> {
                val context = context as Context
                val workCode = workCode as String
                val result = result as MutableLiveData<WorkGeoLocation>
                val dao = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction()
                val location = dao.getGeoLocation(workCode)
                result.postValue(location ?: WorkGeoLocation(workCode, "", "", ""))
            }
        }
    }
}
