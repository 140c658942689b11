package com.selteza.nmms.ui.camera;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.SettableImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.camera.FaceDetectionFailureListener;
import com.selteza.nmms.modules.camera.FaceDetectionSuccessListener;
import com.selteza.nmms.modules.camera.ProxyCloseListener;
import com.selteza.nmms.utilities.BlinkState;

/**
 * Face-detection analyzer that builds its detector once and reuses it for every frame. It also
 * holds blink-tracking state across frames.
 */
public class EKycFaceAnalyzerMZ implements ImageAnalysis.Analyzer {

    public final Activity activity;
    public final FrameLayout frameLayout;
    public final TextView statusText;
    public final Button button;
    public final boolean overlayEnabled;
    public final FaceDetectorImpl faceDetector;
    public BlinkState blinkState = BlinkState.EYES_OPEN;
    public long lastBlinkTime = 0;
    public boolean blinkDetected = false;
    public boolean stopped = false;
    /**
     * -1 lies outside the 0 to 1 probability range, so it cannot be mistaken for a measured
     * eye-open value.
     */
    public float leftEyeOpenProbability = -1f;
    public float rightEyeOpenProbability = -1f;
    public int blinkCount = 0;

    public EKycFaceAnalyzerMZ(Activity activity,
                              FrameLayout frameLayout,
                              TextView statusText,
                              Button button,
                              boolean overlayEnabled) {

        this.activity = activity;
        this.frameLayout = frameLayout;
        this.statusText = statusText;
        this.button = button;
        this.overlayEnabled = overlayEnabled;


        // These options differ from EKycFaceAnalyzer's per-frame detector: a is 1 instead of 2,
        // and b, e and f are also set.
        FaceDetectorOptions.Builder builder = new FaceDetectorOptions.Builder();
        builder.d = 2;
        builder.c = 2;
        builder.a = 1;
        builder.b = 2;
        builder.e = true;
        builder.f = 0.35f;

        faceDetector = FaceDetection.a(builder.a());
    }

    @Override
    public final void a(SettableImageProxy imageProxy) {

        // Frames are dropped once analysis has been stopped
        if (stopped) {
            // A skipped frame must still be closed, or CameraX stops delivering new frames.
            imageProxy.close();
            return;
        }

        InputImage image = InputImage.b(imageProxy.b.O(), imageProxy.e.d());
        Task result = faceDetector.b(image);

        result.f(new FaceDetectionSuccessListener(this, 8));
        result.d(new FaceDetectionFailureListener(12));
        result.c(new ProxyCloseListener(imageProxy, 2));
    }

    /**
     * This touches views, so it must run on the UI thread.
     */
    public final void updateStatus(String message, boolean highlight) {
        // Change border color based on detection state
        GradientDrawable border = (GradientDrawable) frameLayout.getBackground();
        // 8 dp converted to pixels, for example 24 px at density 3.0. The int cast drops any
        // fraction.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, frameLayout.getResources().getDisplayMetrics());
        int borderColor = highlight
                ? frameLayout.getContext().getColor(R.color.panchayat)
                : frameLayout.getContext().getColor(R.color.teal_200);
        border.setStroke(strokeWidth, borderColor);
        statusText.setText(message);
    }

}
