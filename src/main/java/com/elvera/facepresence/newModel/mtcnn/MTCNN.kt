package com.elvera.facepresence.newModel.mtcnn

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Point
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark

/**
 * The face finder of the liveness check: the faces of a photo that are at least [detectFaces]'
 * minimum size wide, each with its box and eye points. It asks the app's face detector (ML Kit,
 * with landmarks) and waits for its answer, so it runs off the main thread. [assets] is where the
 * detector's models would be read from; the face detector brings its own.
 */
class MTCNN(private val assets: AssetManager) {

    private val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()
    )

    fun detectFaces(bitmap: Bitmap, minFaceSize: Int): List<Box> {
        val faces = Tasks.await(detector.process(InputImage.fromBitmap(bitmap, 0)))
        val boxes = ArrayList<Box>()
        for (face in faces) {
            val rect = face.boundingBox
            if (rect.width() < minFaceSize) continue
            val eyes = listOfNotNull(face.getLandmark(FaceLandmark.LEFT_EYE), face.getLandmark(FaceLandmark.RIGHT_EYE))
                .map { Point(it.position.x.toInt(), it.position.y.toInt()) }
                .sortedBy { it.x }
            if (eyes.size < 2) continue
            boxes.add(Box(intArrayOf(rect.left, rect.top, rect.right, rect.bottom), eyes.toTypedArray()))
        }
        return boxes
    }
}
