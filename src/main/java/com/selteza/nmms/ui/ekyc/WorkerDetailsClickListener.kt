/*
 * Maps a button index to an action on the worker-details dialog. Indexes 0, 3 and any unknown
 * value only dismiss the alert, 2 starts face capture, and 1 clears the stored verification state
 * and hands a background load to LogoutObserver.
 */
package com.selteza.nmms.ui.ekyc

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.modules.attendance.AttendanceLoadTask

class WorkerDetailsClickListener(private val dialog: DialogWorkersDetails, private val buttonID: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonID) {
            0 -> {
                dialog.baseActivity.dismissAlertDialog()
            }
            1 -> {
                dialog.baseActivity.dismissAlertDialog()
                dialog.baseActivity.showProgress()
                val dataStoreManager = DataStoreManager.getInstance(dialog.requireContext())
                // Each save is started with subscribe() and its result is not awaited before the
                // load thread starts.
                dataStoreManager.saveVerifiedFlag(false).subscribe()
                dataStoreManager.saveUserDetails(null).subscribe()
                val context = dialog.requireContext()
                val pendingData = MutableLiveData<Any>()
                // The task reports through pendingData from a plain thread. Observing with the
                // dialog as lifecycle owner stops delivery once the dialog is destroyed.
                Thread(AttendanceLoadTask(context, pendingData, 1)).start()
                pendingData.observe(dialog, LogoutObserver(dialog))
            }
            2 -> {
                dialog.startFaceCapture()
            }
            3 -> {
                dialog.baseActivity.dismissAlertDialog()
            }
            else -> {
                dialog.baseActivity.dismissAlertDialog()
            }
        }
    }
}
