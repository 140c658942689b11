/*
 * Runs ML Kit face detection on each CameraX analysis frame and hands the outcome to shared
 * listener classes. Each frame is wrapped as an InputImage with its rotation and given to a
 * detector built for that frame. Success goes to FaceDetectionSuccessListener with this analyzer
 * and 7, failure to FaceDetectionFailureListener with 11, and ProxyCloseListener releases the
 * frame on completion. The view fields are public and final; finished starts false and this class
 * neither reads nor sets it.
 */
package com.selteza.nmms.ui.camera;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.selteza.nmms.modules.camera.FaceDetectionFailureListener;
import com.selteza.nmms.modules.camera.FaceDetectionSuccessListener;
import com.selteza.nmms.modules.camera.ProxyCloseListener;

public class EKycFaceAnalyzer implements ImageAnalysis.Analyzer {

    public final Activity activity;
    public final FrameLayout frameLayout;
    public final TextView statusText;
    public final Button button;
    public final boolean overlayEnabled;
    public boolean finished = false;

    public EKycFaceAnalyzer(Activity activity,
                            FrameLayout frameLayout,
                            TextView statusText,
                            Button button,
                            boolean overlayEnabled) {

        this.activity = activity;
        this.frameLayout = frameLayout;
        this.statusText = statusText;
        this.button = button;
        this.overlayEnabled = overlayEnabled;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {

        // Any exception while building or submitting detection is logged and swallowed here, so it
        // does not leave the analyzer; the frame is then closed so that analysis goes on.
        try {

            // ML Kit needs the rotation CameraX reports so that faces in a sideways sensor image
            // are found upright.
            int rotation = imageProxy.getImageInfo().getRotationDegrees();

            InputImage image = InputImage.fromMediaImage(imageProxy.getImage(), rotation);

            // A new detector is built for every frame
            FaceDetectorOptions.Builder builder = new FaceDetectorOptions.Builder();
            builder.setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE);
            builder.setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL);
            builder.setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL);

            // process returns at once and detection runs asynchronously, so analyze returns before
            // any listener fires, and the frame must stay open until then.
            Task task = FaceDetection.getClient(builder.build()).process(image);

            task.addOnSuccessListener(new FaceDetectionSuccessListener(this, 7));
            task.addOnFailureListener(new FaceDetectionFailureListener(11));
            // The frame is released once detection has finished
            task.addOnCompleteListener(new ProxyCloseListener(imageProxy, 1));

        } catch (Exception e) {
            Log.e("FaceAnalyzer", "Analysis failed", e);
            // If the exception came before the complete listener was attached, nothing else closes
            // this frame, and CameraX delivers no new frames until it is closed.
            imageProxy.close();
        }
    }
}
