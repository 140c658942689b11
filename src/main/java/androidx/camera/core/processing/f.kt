package androidx.camera.core.processing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.core.database.table.WorkGeoLocation

/**
 * The app's merged background runnable that loads a work's location (opcodes 4 and 5) and posts
 * it to [d]. A work without a stored location is posted with empty coordinates, which the geofence
 * observers treat as distance 0.
 */
class f(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        when (a) {
            4, 5 -> {
                val context = b as Context
                val workCode = c as String
                val result = d as MutableLiveData<WorkGeoLocation>
                val dao = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction()
                val location = dao.getGeoLocation(workCode)
                result.postValue(location ?: WorkGeoLocation(workCode, "", "", ""))
            }
        }
    }
}
