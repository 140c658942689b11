/*
 * Screens a list of ML Kit faces passed as a function argument, stopping early unless exactly one
 * face is present.
 */
package com.elvera.facepresence

import com.google.mlkit.vision.face.Face

import kotlin.Result

internal class DetectSinglePresenceFaceCheck : (List<Face>) -> Unit {
    override fun invoke(faces: List<Face>) {
        val faceResultList = arrayListOf<PresenceDetectionResult>()

        if(faces.isEmpty()) {
             Result.failure<Exception>(Exception("No faces detected."))
             return
        }

        // Two or more faces end the check here, so only a single face reaches the last step.
        if(faces.size > 1) {
            Result.failure<Exception>(Exception("Multiple faces detected."))
            return
        }


        // The following code is for one face ONLY
        val face = faces[0]
    }
}
