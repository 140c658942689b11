/*
 * Part of the camera stand-in (see androidx.camera.lifecycle.ProcessCameraProvider): it plays the
 * camera's image reader for one ImageAnalysis. Each picture file becomes one camera frame (a JPEG
 * android.media.Image, which is what the app's analyzers hand to face detection) and is offered to
 * the use case's own analysis path, which wraps it and calls the app's analyzer on the app's
 * executor. The next frame is offered once the analyzer has closed the previous one (or after
 * FRAME_TIMEOUT_MS); the pictures repeat in order until stop(). The picture last offered is the
 * current picture, which a picture taken with ImageCapture saves. It lives in CameraX's package to
 * set up that analysis path (ImageAnalysis.mImageAnalysisAbstractAnalyzer, which a bound camera
 * would create) with the analyzer the app set, as CameraX's own image reader feeds it.
 */
package androidx.camera.core;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysisFeed implements ImageReaderProxy {
    static final long FRAME_TIMEOUT_MS = 10_000;
    static final long FRAME_GAP_MS = 30;

    private final ImageAnalysis analysis;
    private ImageAnalysisAbstractAnalyzer analyzer;
    private final List<File> frames;
    private volatile boolean running;
    private volatile Frame latest;
    private volatile byte[] current;
    private Thread thread;

    public ImageAnalysisFeed(ImageAnalysis analysis, List<File> frames) {
        this.analysis = analysis;
        this.frames = frames;
    }

    public synchronized void start() {
        if (running || frames.isEmpty()) return;
        running = true;
        analyzer = new ImageAnalysisNonBlockingAnalyzer(CameraXExecutors.highPriorityExecutor());
        analyzer.setOutputImageFormat(analysis.getOutputImageFormat());
        analyzer.setAnalyzer(subscribed("mSubscribedAnalyzerExecutor"), subscribed("mSubscribedAnalyzer"));
        analysis.mImageAnalysisAbstractAnalyzer = analyzer;
        analyzer.attach();
        thread = new Thread(this::feed, "camera-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        analyzer.detach();
        if (thread != null) thread.interrupt();
    }

    /**
     * The executor and analyzer the app gave ImageAnalysis.setAnalyzer, which the use case keeps
     * until a camera binds it (CameraX has no getter for them).
     */
    @SuppressWarnings("unchecked")
    private <T> T subscribed(String field) {
        try {
            java.lang.reflect.Field declared = ImageAnalysis.class.getDeclaredField(field);
            declared.setAccessible(true);
            return (T) declared.get(analysis);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("camera stand-in: ImageAnalysis." + field + " not found", e);
        }
    }

    /** The JPEG picture of the frame last offered to the analysis, or null before the first. */
    @Nullable
    public byte[] currentPicture() {
        return current;
    }

    private void feed() {
        long timestamp = 0;
        try {
            while (running) {
                for (File file : frames) {
                    if (!running) return;
                    byte[] picture = Files.readAllBytes(file.toPath());
                    Frame frame = new Frame(picture, timestamp += 33_000_000L);
                    current = picture;
                    latest = frame;
                    analyzer.onImageAvailable(this);
                    frame.closed.await(FRAME_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    Thread.sleep(FRAME_GAP_MS);
                }
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (IOException e) {
            Log.e("CameraStandIn", "Camera picture could not be read", e);
        }
    }

    @Nullable
    @Override
    public ImageProxy acquireLatestImage() {
        Frame frame = latest;
        latest = null;
        return frame;
    }

    @Nullable
    @Override
    public ImageProxy acquireNextImage() {
        return acquireLatestImage();
    }

    @Override
    public void close() {
        stop();
    }

    @Override
    public int getHeight() {
        Frame frame = latest;
        return frame == null ? 0 : frame.height;
    }

    @Override
    public int getWidth() {
        Frame frame = latest;
        return frame == null ? 0 : frame.width;
    }

    @Override
    public int getImageFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getMaxImages() {
        return 1;
    }

    @Nullable
    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener, @NonNull Executor executor) {
        throw new UnsupportedOperationException("camera stand-in: the feed offers frames itself");
    }

    @Override
    public void clearOnImageAvailableListener() {
    }

    /** One camera frame: a JPEG picture as a CameraX ImageProxy over the media Image it wraps. */
    static final class Frame implements ImageProxy {
        final int width;
        final int height;
        final CountDownLatch closed = new CountDownLatch(1);
        private final JpegImage image;
        private final ImageInfo imageInfo;
        private Rect cropRect;

        Frame(byte[] jpeg, long timestamp) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
            this.width = Math.max(bounds.outWidth, 1);
            this.height = Math.max(bounds.outHeight, 1);
            this.image = new JpegImage(jpeg, width, height, timestamp);
            this.cropRect = new Rect(0, 0, width, height);
            this.imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0);
        }

        @Override
        public void close() {
            closed.countDown();
        }

        @NonNull
        @Override
        public Rect getCropRect() {
            return new Rect(cropRect);
        }

        @Override
        public void setCropRect(@Nullable Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, width, height) : new Rect(rect);
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @NonNull
        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @NonNull
                @Override
                public ByteBuffer getBuffer() {
                    return image.buffer();
                }
            }};
        }

        @NonNull
        @Override
        public ImageInfo getImageInfo() {
            return imageInfo;
        }

        @NonNull
        @Override
        public Image getImage() {
            return image;
        }
    }

    /** The media Image of a frame: format JPEG, one plane holding the picture file's bytes. */
    static final class JpegImage extends Image {
        private final byte[] jpeg;
        private final int width;
        private final int height;
        private final long timestamp;

        JpegImage(byte[] jpeg, int width, int height, long timestamp) {
            this.jpeg = jpeg;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
        }

        ByteBuffer buffer() {
            return ByteBuffer.wrap(jpeg).asReadOnlyBuffer();
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer();
                }
            }};
        }

        @Override
        public void close() {
        }
    }
}
