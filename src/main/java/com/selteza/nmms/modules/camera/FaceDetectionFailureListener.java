package com.selteza.nmms.modules.camera;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The failure listener of the face analyzers (tags 10 to 13): the failure of one
 * frame's detection is logged and the next frame is analysed.
 */
public final class FaceDetectionFailureListener implements OnFailureListener {
    public final int tag;

    public FaceDetectionFailureListener(int tag) {
        this.tag = tag;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Log.e(tag == 10 ? "FaceAnalyzer" : "EKycFaceAnalyzer", "Face detection failed", exception);
    }
}
