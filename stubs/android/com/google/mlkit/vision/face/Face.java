/*
 * Stand-in for ML Kit's com.google.mlkit.vision.face.Face (not served). Holds what the detector
 * stand-in (internal.FaceDetectorImpl) found in the pixels: the bounding box, the eye landmarks
 * (landmark mode ALL) and the eye-open probabilities (classification mode ALL); null otherwise,
 * as ML Kit answers.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

public class Face {
    private final Rect boundingBox;
    private final SparseArray<FaceLandmark> landmarks = new SparseArray<>();
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    public Face(Rect boundingBox, FaceLandmark leftEye, FaceLandmark rightEye,
                Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        if (leftEye != null) landmarks.put(FaceLandmark.LEFT_EYE, leftEye);
        if (rightEye != null) landmarks.put(FaceLandmark.RIGHT_EYE, rightEye);
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
