/*
 * Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle): the
 * camera device. A host without a camera cannot open one, so this provider binds the app's own
 * CameraX use cases to pictures instead: the ImageAnalysis gets every picture that the settings
 * name as a camera frame, in order and each once its previous frame is closed, through CameraX's
 * own analysis path (androidx.camera.core.ImageAnalysisFeed); the Preview keeps its surface
 * provider and gets no frames. The pictures are the comma-separated file paths of the system
 * property nmms.camera.images, else of the key camera.images of the settings file (the system
 * property nmms.settings, the environment variable NMMS_SETTINGS, or stubs/nmms.properties).
 * ImageCapture is not bound to a camera session here, so a picture taken with it ends in its
 * error callback ("Not bound to a valid Camera").
 * Only the members this app calls: getInstance, unbindAll, bindToLifecycle.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisFeed;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private ImageAnalysisFeed feed;

    private ProcessCameraProvider() {
    }

    @NonNull
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        if (instance == null) instance = new ProcessCameraProvider();
        return Futures.immediateFuture(instance);
    }

    public synchronized void unbindAll() {
        if (feed != null) {
            feed.stop();
            feed = null;
        }
    }

    @NonNull
    public synchronized Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner, @NonNull CameraSelector cameraSelector,
                                               @NonNull UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                if (feed != null) feed.stop();
                ImageAnalysisFeed started = new ImageAnalysisFeed((ImageAnalysis) useCase, frames());
                feed = started;
                started.start();
                lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        started.stop();
                    }
                });
            }
        }
        return new StandInCamera(cameraSelector);
    }

    private static List<File> frames() {
        String list = System.getProperty("nmms.camera.images");
        if (list == null) {
            Properties settings = new Properties();
            String path = System.getProperty("nmms.settings");
            if (path == null) path = System.getenv("NMMS_SETTINGS");
            if (path == null) path = "stubs/nmms.properties";
            try (InputStream in = new FileInputStream(path)) {
                settings.load(in);
            } catch (IOException ignored) {
                // no settings file: no frames
            }
            list = settings.getProperty("camera.images", "");
        }
        List<File> files = new ArrayList<>();
        for (String name : list.split(",")) {
            if (!name.trim().isEmpty()) files.add(new File(name.trim()));
        }
        return files;
    }
}
