/*
 * Runs on the UI thread after a successful capture and hands the saved image back to the screen
 * that launched the camera. It puts the absolute file path under "image_path" and the head count
 * under "head_count", sets RESULT_OK on the owning CameraActivity, then finishes it.
 */
package com.selteza.nmms.modules.camera;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public final class ImageSavedReturnTask implements Runnable {
    public final ImageSaveCallback callback;
    public final File imageFile;
    public final int headCount;

    public ImageSavedReturnTask(ImageSaveCallback callback, File imageFile, int headCount) {
        this.callback = callback;
        this.imageFile = imageFile;
        this.headCount = headCount;
    }

    @Override
    public final void run() {
        ImageSaveCallback saveCallback = this.callback;

        String imagePath = imageFile.getAbsolutePath();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("image_path", imagePath);
        resultIntent.putExtra("head_count",headCount);
        int resultCode = Activity.RESULT_OK;
        // setResult has to come before finish for the result to reach the caller.
        saveCallback.owner.setResult(resultCode, resultIntent);
        saveCallback.owner.finish();
    }
}
