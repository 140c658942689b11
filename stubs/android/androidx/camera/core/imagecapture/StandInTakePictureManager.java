/*
 * Part of the camera stand-in (see androidx.camera.lifecycle.ProcessCameraProvider): the picture
 * taker that the stand-in camera gives the app's ImageCapture (through the use case's own
 * TakePictureManager.Provider option) in place of a camera's still capture. A picture taken is
 * the current camera frame, the JPEG picture the analysis was last offered: it is written to the
 * OutputFileOptions' file and the request's onImageSaved callback runs on the app's executor.
 * Only what ImageCapture.takePicture with a file needs; pictures kept in memory, to a
 * MediaStore or to a stream are not provided and end in the error callback.
 */
package androidx.camera.core.imagecapture;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public final class StandInTakePictureManager implements TakePictureManager {
    private final Supplier<byte[]> currentPicture;
    private ImagePipeline imagePipeline;

    public StandInTakePictureManager(@NonNull Supplier<byte[]> currentPicture) {
        this.currentPicture = currentPicture;
    }

    @Override
    public void setImagePipeline(@NonNull ImagePipeline imagePipeline) {
        this.imagePipeline = imagePipeline;
    }

    @Override
    public void offerRequest(@NonNull TakePictureRequest request) {
        CameraXExecutors.ioExecutor().execute(() -> save(request));
    }

    private static void fail(TakePictureRequest request, int error, String message, @Nullable Throwable cause) {
        request.onError(new ImageCaptureException(error, message, cause));
    }

    private void save(TakePictureRequest request) {
        ImageCapture.OutputFileOptions options = request.getOutputFileOptions();
        File file = options == null ? null : options.getFile();
        if (file == null) {
            fail(request, ImageCapture.ERROR_INVALID_CAMERA, "camera stand-in: pictures are only saved to a file", null);
            return;
        }
        byte[] jpeg = currentPicture.get();
        if (jpeg == null) {
            fail(request, ImageCapture.ERROR_CAPTURE_FAILED, "camera stand-in: no camera frame yet", null);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            fail(request, ImageCapture.ERROR_FILE_IO, "Failed to write the picture to " + file, e);
            return;
        }
        request.onResult(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void abortRequests() {
    }

    @Override
    public boolean hasCapturingRequest() {
        return false;
    }

    @Nullable
    @Override
    public RequestWithCallback getCapturingRequest() {
        return null;
    }

    @NonNull
    @Override
    public List<RequestWithCallback> getIncompleteRequests() {
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public ImagePipeline getImagePipeline() {
        return imagePipeline;
    }
}
