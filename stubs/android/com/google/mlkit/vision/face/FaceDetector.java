/*
 * Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (not served). Only process()
 * and close(), the members this app calls; the implementation is internal.FaceDetectorImpl.
 */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface FaceDetector {
    Task<List<Face>> process(InputImage image);

    void close();
}
