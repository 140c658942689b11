package androidx.camera.core.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app's merged failure listener of the face analyzers (tags 10 to 13): the failure of one
 * frame's detection is logged and the next frame is analysed.
 */
public final class a_2 implements OnFailureListener {
    public final int a;

    public a_2(int tag) {
        this.a = tag;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Log.e(a == 10 ? "FaceAnalyzer" : "EKycFaceAnalyzer", "Face detection failed", exception);
    }
}
