/*
 * Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection (not served; needs Play
 * services' native code). getClient returns internal.FaceDetectorImpl, which finds faces in the
 * pixels of the image by the convention described at its top.
 */
package com.google.mlkit.vision.face;

import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetectorImpl(options);
    }
}
