package com.selteza.nmms.modules.camera;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;
import com.selteza.nmms.ui.camera.EKycCameraActivity;
import com.selteza.nmms.ui.camera.EKycFaceAnalyzerNew;
import com.selteza.nmms.utilities.BlinkState;

import java.util.List;

/**
 * The success listener of the face analyzers: it receives the faces found in one
 * camera frame. Tag 4 serves the group photo (FaceAnalyzer), tag 9 the eKYC camera
 * (EKycFaceAnalyzerNew). A blink is both eyes closed, then open again for the eKYC camera; for the
 * group photo a frame in which a face has both eyes closed.
 */
public final class FaceDetectionSuccessListener implements OnSuccessListener<List<Face>> {
    /** Below this open-eye probability an eye counts as closed. */
    public static final float EYE_CLOSED = 0.3f;
    /** Above this open-eye probability an eye counts as open. */
    public static final float EYE_OPEN = 0.7f;

    public final Object analyzer;
    public final int tag;

    public FaceDetectionSuccessListener(Object analyzer, int tag) {
        this.analyzer = analyzer;
        this.tag = tag;
    }

    @Override
    public void onSuccess(List<Face> faces) {
        switch (tag) {
            case 4: {
                FaceAnalyzer analyzer = (FaceAnalyzer) this.analyzer;
                if (analyzer.isBusy) return;
                if (faces.isEmpty()) {
                    analyzer.statusView.setText("No face detected");
                    return;
                }
                analyzer.statusView.setText("Faces detected : " + faces.size() + "\nBlink your eyes to capture the photo");
                for (Face face : faces) {
                    if (isClosed(face)) {
                        analyzer.isBusy = true;
                        analyzer.statusView.setText("Blink detected, capturing " + faces.size() + " faces");
                        ((OnEyeBlinkedListener) analyzer.activity).onEyeBlinked(faces.size());
                        return;
                    }
                }
                break;
            }
            default: {
                EKycFaceAnalyzerNew analyzer = (EKycFaceAnalyzerNew) this.analyzer;
                if (analyzer.stopped) return;
                if (faces.isEmpty()) {
                    analyzer.updateStatus("No face detected", false);
                    return;
                }
                if (faces.size() > 1) {
                    analyzer.updateStatus("Multiple faces detected", false);
                    return;
                }
                Face face = faces.get(0);
                if (analyzer.overlayEnabled) {
                    // An exempted worker may not be able to blink: the photo is taken by hand.
                    analyzer.updateStatus("Face detected, press capture", true);
                    analyzer.button.setEnabled(true);
                    return;
                }
                Float left = face.getLeftEyeOpenProbability();
                Float right = face.getRightEyeOpenProbability();
                if (left == null || right == null) {
                    analyzer.updateStatus("Keep your eyes in view", false);
                    return;
                }
                analyzer.leftEyeOpenProbability = left;
                analyzer.rightEyeOpenProbability = right;
                if (analyzer.blinkState == BlinkState.EYES_OPEN) {
                    if (left < EYE_CLOSED && right < EYE_CLOSED) analyzer.blinkState = BlinkState.EYES_CLOSED;
                    analyzer.updateStatus("Please blink your eyes", false);
                } else if (analyzer.blinkState == BlinkState.EYES_CLOSED && left > EYE_OPEN && right > EYE_OPEN) {
                    analyzer.blinkState = BlinkState.BLINK_CONFIRMED;
                    analyzer.blinkCount++;
                    analyzer.lastBlinkTime = System.currentTimeMillis();
                    analyzer.blinkDetected = true;
                    analyzer.stopped = true;
                    analyzer.updateStatus("Blink detected", true);
                    ((EKycCameraActivity) analyzer.activity).takePhoto();
                }
                break;
            }
        }
    }

    private static boolean isClosed(Face face) {
        Float left = face.getLeftEyeOpenProbability();
        Float right = face.getRightEyeOpenProbability();
        return left != null && right != null && left < EYE_CLOSED && right < EYE_CLOSED;
    }
}
