package com.selteza.nmms.modules.camera;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

/**
 * Hands the saved file and the head count back to the owner activity.
 */
class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity owner;
    public final File imageFile;
    public final int headCount;

    public ImageSaveCallback(CameraActivity owner, File imageFile, int headCount) {
        this.owner = owner;
        this.imageFile = imageFile;
        this.headCount = headCount;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // Setting the result and finishing both happen on the UI thread.
        owner.runOnUiThread(new ImageSavedReturnTask(this,imageFile,headCount));
    }

    /**
     * On a failed capture no result is set and the activity closes, so the launching screen sees
     * a cancelled capture.
     */
    @Override
    public final void onError(ImageCaptureException exception) {
        owner.finish();
    }

}
