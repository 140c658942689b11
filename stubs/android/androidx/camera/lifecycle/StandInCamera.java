/*
 * Part of the camera stand-in (see ProcessCameraProvider): the Camera that bindToLifecycle
 * returns, with its CameraInfo and CameraControl. It has a zoom state (ratio 1 to 4) that
 * setZoomRatio changes; the other camera functions are not provided and throw. Its device
 * (CameraInternal, with this object as CameraInfoInternal and a CameraControlInternal) is what an
 * ImageCapture is bound to: a camera without flash that gives JPEG pictures.
 */
package androidx.camera.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class StandInCamera implements Camera, CameraInfoInternal, CameraControl {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final CameraSelector selector;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));

    final CameraInternal device = new Device();
    private final CameraControlInternal control = new Control();

    StandInCamera(CameraSelector selector) {
        this.selector = selector;
    }

    @NonNull
    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @NonNull
    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @NonNull
    @Override
    public CameraConfig getExtendedConfig() {
        // Throws in this stub, whereas CameraX returns the camera's CameraConfig.
        throw new UnsupportedOperationException("camera stand-in: no extended config");
    }

    @NonNull
    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // The range is fixed at 1 to 4 here; CameraX takes it from the device, though there too an
        // out-of-range ratio fails the future with IllegalArgumentException.
        if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("zoom ratio out of range: " + ratio));
        }
        zoomState.postValue(new Zoom(ratio));
        return Futures.immediateFuture(null);
    }

    @NonNull
    @Override
    public CameraSelector getCameraSelector() {
        return selector;
    }

    @Override
    public int getSensorRotationDegrees() {
        // Always 0 in this stub; CameraX reports the sensor's mounting orientation.
        return 0;
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        // relativeRotation is ignored here, whereas CameraX folds it into the result.
        return 0;
    }

    @Override
    public boolean hasFlashUnit() {
        return false;
    }

    @NonNull
    @Override
    public LiveData<Integer> getTorchState() {
        // Throws here, whereas CameraX returns observable torch state.
        throw new UnsupportedOperationException("camera stand-in: no torch");
    }

    @NonNull
    @Override
    public ExposureState getExposureState() {
        throw new UnsupportedOperationException("camera stand-in: no exposure control");
    }

    @NonNull
    @Override
    public LiveData<CameraState> getCameraState() {
        // Throws here, whereas CameraX returns observable camera state.
        throw new UnsupportedOperationException("camera stand-in: no camera state");
    }

    @NonNull
    @Override
    public String getImplementationType() {
        return "stand-in";
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("camera stand-in: no torch"));
    }

    @NonNull
    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("camera stand-in: no focus"));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelFocusAndMetering() {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("camera stand-in: no focus"));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return setZoomRatio(MIN_ZOOM + linearZoom * (MAX_ZOOM - MIN_ZOOM));
    }

    @NonNull
    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException("camera stand-in: no exposure control"));
    }

    @NonNull
    @Override
    public String getCameraId() {
        return "stand-in";
    }

    @Nullable
    @Override
    public Object getCameraCharacteristics() {
        // Null in this stub; the Camera2 implementation gives the device's CameraCharacteristics.
        return null;
    }

    @Nullable
    @Override
    public Object getPhysicalCameraCharacteristics(@NonNull String physicalCameraId) {
        return null;
    }

    /**
     * Callbacks are dropped here and never fire; CameraX attaches them to the capture session.
     */
    @Override
    public void addSessionCaptureCallback(@NonNull Executor executor, @NonNull CameraCaptureCallback callback) {
    }

    @Override
    public void removeSessionCaptureCallback(@NonNull CameraCaptureCallback callback) {
    }

    @NonNull
    @Override
    public Quirks getCameraQuirks() {
        return new Quirks(Collections.emptyList());
    }

    @NonNull
    @Override
    public EncoderProfilesProvider getEncoderProfilesProvider() {
        return EncoderProfilesProvider.EMPTY;
    }

    @NonNull
    @Override
    public Timebase getTimebase() {
        return Timebase.UPTIME;
    }

    @NonNull
    @Override
    public Set<Integer> getSupportedOutputFormats() {
        return Collections.singleton(android.graphics.ImageFormat.JPEG);
    }

    @NonNull
    @Override
    public List<Size> getSupportedResolutions(int format) {
        // Empty here even though JPEG is listed as supported; CameraX lists the device's sizes for
        // the format.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<Size> getSupportedHighResolutions(int format) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Set<DynamicRange> getSupportedDynamicRanges() {
        return Collections.singleton(DynamicRange.SDR);
    }

    @Override
    public boolean isHighSpeedSupported() {
        return false;
    }

    @NonNull
    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(@NonNull Size size) {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    public List<Size> getSupportedHighSpeedResolutions() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<Size> getSupportedHighSpeedResolutionsFor(@NonNull Range<Integer> fpsRange) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Rect getSensorRect() {
        // An empty Rect here; CameraX gives the sensor's active array size.
        return new Rect();
    }

    @Override
    public boolean isPreviewStabilizationSupported() {
        return false;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        return false;
    }

    /** The device's control: this camera's control, with flash off and no still capture session. */
    private final class Control implements CameraControlInternal {
        private int flashMode = ImageCapture.FLASH_MODE_OFF;

        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int flashMode) {
            this.flashMode = flashMode;
        }

        @Override
        public void addZslConfig(@NonNull SessionConfig.Builder sessionConfigBuilder) {
        }

        @Override
        public void clearZslConfig() {
        }

        @Override
        public void setZslDisabledByUserCaseConfig(boolean disabled) {
        }

        @Override
        public boolean isZslDisabledByByUserCaseConfig() {
            // Fixed true in this stub, with the setter above ignored; CameraX returns the flag
            // that setter stored.
            return true;
        }

        @NonNull
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(@NonNull List<CaptureConfig> captureConfigs, int captureMode, int flashType) {
            // Every still capture fails here; CameraX sends the requests to the camera.
            return Futures.immediateFailedFuture(new UnsupportedOperationException("camera stand-in: no still capture session"));
        }

        @NonNull
        @Override
        public SessionConfig getSessionConfig() {
            return SessionConfig.defaultEmptySessionConfig();
        }

        @Override
        public void addInteropConfig(@NonNull Config config) {
        }

        @Override
        public void clearInteropConfig() {
        }

        @NonNull
        @Override
        public Config getInteropConfig() {
            return OptionsBundle.emptyBundle();
        }

        @NonNull
        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            return StandInCamera.this.enableTorch(torch);
        }

        @NonNull
        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action) {
            return StandInCamera.this.startFocusAndMetering(action);
        }

        @NonNull
        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            return StandInCamera.this.cancelFocusAndMetering();
        }

        @NonNull
        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            return StandInCamera.this.setZoomRatio(ratio);
        }

        @NonNull
        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return StandInCamera.this.setLinearZoom(linearZoom);
        }

        @NonNull
        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
            return StandInCamera.this.setExposureCompensationIndex(value);
        }
    }

    /** The camera device the use cases are bound to; it is always open. */
    private final class Device implements CameraInternal {
        @Override
        public void open() {
        }

        @Override
        public void close() {
        }

        @NonNull
        @Override
        public ListenableFuture<Void> release() {
            return Futures.immediateFuture(null);
        }

        @NonNull
        @Override
        public Observable<State> getCameraState() {
            // A new observable on each call, already OPEN; CameraX keeps one that moves through
            // states such as OPENING and CLOSED.
            LiveDataObservable<State> state = new LiveDataObservable<>();
            state.postValue(State.OPEN);
            return state;
        }

        /**
         * Nothing is attached here; CameraX sets up a capture session for the use cases.
         */
        @Override
        public void attachUseCases(@NonNull Collection<UseCase> useCases) {
        }

        @Override
        public void detachUseCases(@NonNull Collection<UseCase> useCases) {
        }

        @NonNull
        @Override
        public CameraControlInternal getCameraControlInternal() {
            return control;
        }

        @NonNull
        @Override
        public CameraInfoInternal getCameraInfoInternal() {
            return StandInCamera.this;
        }

        @Override
        public void onUseCaseActive(@NonNull UseCase useCase) {
        }

        @Override
        public void onUseCaseInactive(@NonNull UseCase useCase) {
        }

        @Override
        public void onUseCaseUpdated(@NonNull UseCase useCase) {
        }

        @Override
        public void onUseCaseReset(@NonNull UseCase useCase) {
        }
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
        }
    }
}
