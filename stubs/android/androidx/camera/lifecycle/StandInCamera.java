/*
 * Part of the camera stand-in (see ProcessCameraProvider): the Camera that bindToLifecycle
 * returns, with its CameraInfo and CameraControl. It has a zoom state (ratio 1 to 4) that
 * setZoomRatio changes; the other camera functions are not provided and throw.
 */
package androidx.camera.lifecycle;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

final class StandInCamera implements Camera, CameraInfo, CameraControl {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final CameraSelector selector;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));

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
        return 0;
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        return 0;
    }

    @Override
    public boolean hasFlashUnit() {
        return false;
    }

    @NonNull
    @Override
    public LiveData<Integer> getTorchState() {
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
