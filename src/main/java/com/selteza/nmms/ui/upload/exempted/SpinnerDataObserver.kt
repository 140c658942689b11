/*
 * Appends strings from observed LiveData into one of the activity's two spinner lists and tells
 * that spinner's adapter to redraw.
 */
package com.selteza.nmms.ui.upload.exempted

import androidx.lifecycle.Observer

class SpinnerDataObserver(
    private val activity: UploadExemptedAttendanceActivity,
    private val type: Int
) : Observer<List<String>> {

    override fun onChanged(result: List<String>) {
        // A type of 0 fills the muster-roll list; any other value fills the work-code list. The
        // results are appended, so a marker already at index 0 stays first.
        when (type) {
            0 -> {
                activity.musterRolls.addAll(result)
                activity.musterRollAdapter.notifyDataSetChanged()
            }
            else -> {
                activity.workCodes.addAll(result)
                activity.workCodeAdapter.notifyDataSetChanged()
            }
        }
    }
}
