/*
 * Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle): the
 * camera device. A host without a camera cannot open one, so this provider binds the app's own
 * CameraX use cases to pictures instead: the ImageAnalysis gets every picture that the settings
 * name as a camera frame, in order and each once its previous frame is closed, through CameraX's
 * own analysis path (androidx.camera.core.ImageAnalysisFeed); the Preview keeps its surface
 * provider and gets no frames. The pictures are the comma-separated file paths of the system
 * property nmms.camera.images, else of the key camera.images of the settings file (the system
 * property nmms.settings, the environment variable NMMS_SETTINGS, or stubs/nmms.properties).
 * The ImageCapture is bound to the stand-in camera device with a picture taker
 * (androidx.camera.core.imagecapture.StandInTakePictureManager) that saves the current frame's
 * JPEG picture to the file the app names.
 * Only the members this app calls: getInstance, unbindAll, bindToLifecycle.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisFeed;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.imagecapture.StandInTakePictureManager;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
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

    /** The picture size an ImageCapture is bound with. */
    private static final Size PICTURE_SIZE = new Size(640, 480);

    private ImageAnalysisFeed feed;
    private final List<ImageCapture> captures = new ArrayList<>();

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
        for (ImageCapture capture : captures) unbind(capture);
        captures.clear();
    }

    @NonNull
    public synchronized Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner, @NonNull CameraSelector cameraSelector,
                                               @NonNull UseCase... useCases) {
        StandInCamera bound = new StandInCamera(cameraSelector);
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageCapture) {
                ImageCapture capture = (ImageCapture) useCase;
                bind(capture, bound);
                captures.add(capture);
                lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        unbind(capture);
                    }
                });
            }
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
        return bound;
    }

    /**
     * Binds an ImageCapture to the camera device as a camera session would: the camera's config
     * for the use case gives the stand-in picture taker (and option unpackers with no camera
     * options to add), its capture pipeline is set up for PICTURE_SIZE and the session is started.
     */
    private void bind(ImageCapture capture, StandInCamera bound) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(UseCaseConfig.OPTION_TAKE_PICTURE_MANAGER_PROVIDER,
                (TakePictureManager.Provider) control -> new StandInTakePictureManager(this::currentPicture));
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER,
                (CaptureConfig.OptionUnpacker) (config, builder) -> { });
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER,
                (SessionConfig.OptionUnpacker) (resolution, config, builder) -> { });
        capture.bindToCamera(bound.device, null, null, new ImageCaptureConfig(OptionsBundle.from(options)));
        capture.updateSuggestedStreamSpec(StreamSpec.builder(PICTURE_SIZE).build(), null);
        capture.onSessionStart();
    }

    private void unbind(ImageCapture capture) {
        if (capture.getCamera() == null) return;
        capture.onSessionStop();
        capture.unbindFromCamera(capture.getCamera());
    }

    private synchronized byte[] currentPicture() {
        return feed == null ? null : feed.currentPicture();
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
