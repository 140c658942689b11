/*
 * Shows a camera screen that, when told through onEyeBlinked, captures one JPEG into the app's
 * external pictures directory and returns its path. Camera setup goes to ScreenStartTask once the
 * provider future completes on the main thread. The capture callback goes to ImageSaveCallback,
 * which on success runs ImageSavedReturnTask to set the result with the path and head count and
 * close the screen. imageCapture must be set before the first onEyeBlinked call, or takePicture
 * throws NullPointerException.
 */
package com.selteza.nmms.modules.camera;

import android.os.Bundle;
import android.os.Environment;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.databinding.ActivityCameraBinding;
import com.selteza.nmms.utilities.ScreenStartTask;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraActivity extends BaseActivity implements OnEyeBlinkedListener {
    public ActivityCameraBinding binding;
    /**
     * Created in onCreate and shut down in onDestroy, so it accepts no new work after the activity
     * is destroyed.
     */
    public ExecutorService executor;
    public ImageCapture imageCapture;
    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera
        );

        // Single background thread executor
        executor = Executors.newSingleThreadExecutor();

        // Initialize the camera provider
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // The future is handed to the task so it can read the provider when the listener fires;
        // the main executor keeps that work on the UI thread.
        cameraProviderFuture.addListener(new ScreenStartTask(11,this,cameraProviderFuture), ContextCompat.getMainExecutor(this));

    }




    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Shutdown the executor reference when the activity is destroyed
        executor.shutdown();

    }

    @Override
    public final void onEyeBlinked(int headCount) {
        try {
            int randomNumber = 987654;
            try {
                // nextInt(900000) yields 0 to 899999, so adding 100000 gives a six-digit number
                // from 100000 to 999999; if SHA1PRNG is not available, the initial 987654 is kept.
                randomNumber = SecureRandom.getInstance("SHA1PRNG").nextInt(900000) + 100000;
            } catch (NoSuchAlgorithmException exception) {
                // the fallback number is used
            }
            String fileNamePrefix = "JPEG_" + randomNumber;
            // getExternalFilesDir can return null when shared storage is unavailable;
            // requireNonNull then throws NullPointerException, which the IOException handler below
            // does not catch.
            String storageDir = Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_PICTURES)).getAbsolutePath();
            // createTempFile adds its own random part between prefix and suffix, so file names
            // stay unique even when the prefix repeats.
            File imageFile = File.createTempFile(fileNamePrefix, ".jpg", new File(storageDir));

            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(imageFile).build();
            imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(this),
                    new ImageSaveCallback(this,imageFile,headCount)
            );
        } catch (IOException exception) {
            // A failure to create the file is rethrown unchecked, so it escapes the blink callback
            // instead of producing a result.
            throw new RuntimeException(exception);
        }
    }
}
