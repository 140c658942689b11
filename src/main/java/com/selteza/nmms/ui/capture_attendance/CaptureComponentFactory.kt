/*
 * Builds one of three capture-screen components, chosen by the type code, and returns it as Any,
 * so the caller must cast the result.
 */
package com.selteza.nmms.ui.capture_attendance

import com.elvera.facepresence.SingleFacePresenceClient
import com.elvera.facepresence.newModel.mtcnn.MTCNN
import com.selteza.nmms.databinding.ActivityCaptureAttendanceBinding
import com.selteza.nmms.utilities.Helper
import com.selteza.nmms.utilities.SessionManager

class CaptureComponentFactory(private val activity: CaptureAttendanceActivity, private val type: Int): () -> Any {
    override fun invoke(): Any {
        return when(type) {
            0 -> ActivityCaptureAttendanceBinding.inflate(activity.layoutInflater)
            // The match threshold comes from the current user's state code, which is passed as
            // null when no user is set.
            1 -> SingleFacePresenceClient(
                SingleFacePresenceClient.Builder(
                    activity,
                    Helper.getThresholdValue(SessionManager.currentUser?.stateCode)
                )
            )
            else -> MTCNN(activity.assets)
        }
    }
}
