/*
 * Feeds each CameraX analysis frame to an ML Kit face detector, sending results to
 * FaceDetectionSuccessListener and failures to FaceDetectionFailureListener. One detector is kept
 * across frames, set to accurate mode with all landmarks and all classifications.
 * ProxyCloseListener closes the frame once detection finishes, successful or not; CameraX gives
 * the analyzer no further frames until the current one is closed.
 */
package com.selteza.nmms.modules.camera;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;

// Create a class to analyze the camera feed
public class FaceAnalyzer implements ImageAnalysis.Analyzer {
    public boolean isBusy = false;
    public FaceDetector detector;

    public final Activity activity;
    public final TextView statusView;

    public FaceAnalyzer(Activity activity, TextView statusView) {
        this.activity = activity;
        this.statusView = statusView;
    }

    /**
     * The detector is built on the first frame and kept for the next ones, always with the same
     * options.
     */
    @Override
    public final void analyze(ImageProxy proxy) {
        try {

            // The rotation travels with the image so ML Kit reads the frame upright whatever the
            // sensor orientation.
            int rotation = proxy.getImageInfo().getRotationDegrees();

            InputImage image = InputImage.fromMediaImage(proxy.getImage(), rotation);

            FaceDetectorOptions.Builder builder = new FaceDetectorOptions.Builder();
            builder.setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE);
            builder.setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL);
            builder.setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL);
            if (detector == null) detector = FaceDetection.getClient(builder.build());

            // Process the image to detect faces
            Task<List<Face>> result = detector.process(image);

            result.addOnSuccessListener(new FaceDetectionSuccessListener(this, 4));
            result.addOnFailureListener(new FaceDetectionFailureListener(10));
            // Closing on completion rather than at the end of analyze keeps the frame's buffer
            // alive while the asynchronous detection still reads it.
            result.addOnCompleteListener(new ProxyCloseListener(proxy,0));

        } catch (Exception e) {
            // Errors raised while building the input or starting detection are only logged and
            // never reach CameraX.
            Log.e("FaceAnalyzer", "Analysis failed", e);
        }
    }


}
