/*
 * Stand-in for ML Kit's com.google.mlkit.vision.face.FaceLandmark (not served). The detector
 * stand-in (internal.FaceDetectorImpl) sets the two eye landmarks the app reads.
 */
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    public static final int LEFT_EYE = 4;
    public static final int RIGHT_EYE = 10;

    private final int landmarkType;
    private final PointF position;

    public FaceLandmark(int landmarkType, PointF position) {
        this.landmarkType = landmarkType;
        this.position = position;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return position;
    }
}
