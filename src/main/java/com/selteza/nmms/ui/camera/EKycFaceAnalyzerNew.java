/*
 * Performs the same frame handling as EKycFaceAnalyzerMZ: one ML Kit face detector is created at
 * construction and reused for all frames. Frames arriving after stopped is set are closed and
 * skipped. Other frames go to the detector, and the task receives FaceDetectionSuccessListener
 * with this analyzer and 9, FaceDetectionFailureListener with 13, and ProxyCloseListener with 3,
 * the last closing the frame once detection ends. The blink fields are public and mutable but only
 * initialized here. updateStatus sets the border stroke colour and the status message.
 */
package com.selteza.nmms.ui.camera;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceDetector;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.camera.FaceDetectionFailureListener;
import com.selteza.nmms.modules.camera.FaceDetectionSuccessListener;
import com.selteza.nmms.modules.camera.ProxyCloseListener;
import com.selteza.nmms.utilities.BlinkState;

public class EKycFaceAnalyzerNew implements ImageAnalysis.Analyzer {

    public final Activity activity;
    public final FrameLayout frameLayout;
    public final TextView statusText;
    public final Button button;
    public final boolean overlayEnabled;
    /**
     * Reusing one detector avoids building a client for every frame, as EKycFaceAnalyzer does.
     */
    public final FaceDetector faceDetector;
    public BlinkState blinkState = BlinkState.EYES_OPEN;
    public long lastBlinkTime = 0;
    public boolean blinkDetected = false;
    public boolean stopped = false;
    /**
     * Both eye probabilities start at -1f, below ML Kit's 0 to 1 range, so no frame reading can
     * equal the starting value.
     */
    public float leftEyeOpenProbability = -1f;
    public float rightEyeOpenProbability = -1f;
    public int blinkCount = 0;

    public EKycFaceAnalyzerNew(Activity activity,
                               FrameLayout frameLayout,
                               TextView statusText,
                               Button button,
                               boolean overlayEnabled) {

        this.activity = activity;
        this.frameLayout = frameLayout;
        this.statusText = statusText;
        this.button = button;
        this.overlayEnabled = overlayEnabled;


        // Same options as EKycFaceAnalyzerMZ. EKycFaceAnalyzer asks for all landmarks and leaves
        // contours, tracking and the minimum face size unset.
        FaceDetectorOptions.Builder builder = new FaceDetectorOptions.Builder();
        builder.setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE);
        builder.setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL);
        builder.setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE);
        builder.setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL);
        // With tracking on, a face keeps one tracking id from frame to frame.
        builder.enableTracking();
        // Faces with a head width under 35% of the image width are not reported.
        builder.setMinFaceSize(0.35f);

        faceDetector = FaceDetection.getClient(builder.build());
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {

        // Frames are dropped once analysis has been stopped
        if (stopped) {
            imageProxy.close();
            return;
        }

        InputImage image = InputImage.fromMediaImage(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees());
        Task result = faceDetector.process(image);

        result.addOnSuccessListener(new FaceDetectionSuccessListener(this, 9));
        result.addOnFailureListener(new FaceDetectionFailureListener(13));
        result.addOnCompleteListener(new ProxyCloseListener(imageProxy, 3));
    }

    public final void updateStatus(String message, boolean highlight) {
        // Change border color based on detection state
        GradientDrawable border = (GradientDrawable) frameLayout.getBackground();
        // The 8 dp stroke is scaled by density and truncated, e.g. 8 × 3.0 gives 24 px and 8 × 1.5
        // gives 12 px.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, frameLayout.getResources().getDisplayMetrics());
        int borderColor = highlight
                ? frameLayout.getContext().getColor(R.color.panchayat)
                : frameLayout.getContext().getColor(R.color.teal_200);
        border.setStroke(strokeWidth, borderColor);
        // Must be called on the main thread, as it changes views.
        statusText.setText(message);
    }

}
