/*
 * Stand-in for ML Kit face detection (com.google.mlkit.vision.face.internal.FaceDetectorImpl, the
 * class behind FaceDetection.getClient). ML Kit's face model is not served by Maven Central and
 * needs Play services' native code, so this class finds faces in the pixels it is given by a
 * plain, fixed convention that test images follow:
 *
 *   - A face is a connected region of skin-coloured pixels (RGB rule: R > 95, G > 40, B > 20,
 *     max - min > 15, R - G > 15, R > G, R > B), about an upright ellipse: its bounding box is at
 *     least minFaceSize (default 0.1) of the image width wide, 0.8 to 2.0 times as high as wide,
 *     and at least half filled with skin. Each such region is one face, and its bounding box is
 *     the face box. An image without such a region has no face.
 *   - Eyes are dark pixels (luma < 70) inside that region, in the band from 15% to 60% of its
 *     height. Those in the image's left half are the subject's right eye (RIGHT_EYE), those in the
 *     right half the subject's left eye (LEFT_EYE), as a camera sees a person facing it. A
 *     landmark is the centre of its dark pixels (the usual place of an eye when there are none).
 *   - An eye is open when its dark blob is tall: the open probability rises from 0 to 1 as the
 *     blob's height goes from 3% to 8% of the face height. A closed eye (no blob, or a thin dark
 *     line) gives 0.
 *   So a test face is a skin-coloured ellipse with two dark round eyes in its upper half; the
 *   same picture with the eyes painted in skin colour is the blink. Another person has another
 *   skin colour and/or other eye places and sizes (org.tensorflow.lite.Interpreter tells them
 *   apart).
 *
 * As ML Kit does, the image is first turned by its rotation degrees, and boxes are given in that
 * upright frame; landmarks are set only with LANDMARK_MODE_ALL and eye-open probabilities only
 * with CLASSIFICATION_MODE_ALL. Faces are listed largest first. The contour, performance and
 * tracking options do not change the result. The work is done on the calling thread and handed
 * back in a completed Task, so listeners added without an executor run on the main thread, as
 * ML Kit's do.
 */
package com.google.mlkit.vision.face.internal;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceDetectorImpl implements FaceDetector {
    private final FaceDetectorOptions options;

    public FaceDetectorImpl(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public Task<List<Face>> process(InputImage image) {
        try {
            int[] size = new int[2];
            int[] pixels = readPixels(image, size);
            return Tasks.forResult(findFaces(pixels, size[0], size[1]));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Holds no native detector, so there is nothing to release. */
    @Override
    public void close() {
    }

    public static boolean isSkin(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
    }

    static boolean isDark(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        return 0.299f * r + 0.587f * g + 0.114f * b < 70f;
    }

    private List<Face> findFaces(int[] px, int w, int h) {
        List<Face> faces = new ArrayList<>();
        if (w <= 0 || h <= 0) return faces;
        // Skin is looked for on a grid of at most 240 cells a side.
        int step = Math.max(1, Math.max(w, h) / 240);
        int gw = (w + step - 1) / step, gh = (h + step - 1) / step;
        boolean[] skin = new boolean[gw * gh];
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int x = Math.min(w - 1, gx * step + step / 2), y = Math.min(h - 1, gy * step + step / 2);
                skin[gy * gw + gx] = isSkin(px[y * w + x]);
            }
        }
        int[] label = new int[gw * gh];
        int[] queue = new int[gw * gh];
        int next = 0;
        List<int[]> found = new ArrayList<>();
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || label[start] != 0) continue;
            int id = ++next, head = 0, tail = 0, count = 0;
            int minX = gw, minY = gh, maxX = -1, maxY = -1;
            queue[tail++] = start;
            label[start] = id;
            while (head < tail) {
                int cell = queue[head++];
                int cx = cell % gw, cy = cell / gw;
                count++;
                minX = Math.min(minX, cx); maxX = Math.max(maxX, cx);
                minY = Math.min(minY, cy); maxY = Math.max(maxY, cy);
                int[] around = {cx > 0 ? cell - 1 : -1, cx < gw - 1 ? cell + 1 : -1, cy > 0 ? cell - gw : -1, cy < gh - 1 ? cell + gw : -1};
                for (int n : around) {
                    if (n >= 0 && skin[n] && label[n] == 0) {
                        label[n] = id;
                        queue[tail++] = n;
                    }
                }
            }
            int bw = maxX - minX + 1, bh = maxY - minY + 1;
            float aspect = bh / (float) bw;
            if (bw < 4 || bh < 4 || bw * step < options.getMinFaceSize() * w
                    || aspect < 0.8f || aspect > 2.0f || count < 0.5f * bw * bh) continue;
            found.add(new int[]{id, minX, minY, maxX, maxY, bw * bh});
        }
        Collections.sort(found, (a, b) -> Integer.compare(b[5], a[5]));
        for (int[] f : found) {
            faces.add(describeFace(px, w, h, step, gw, label, f));
        }
        return faces;
    }

    private Face describeFace(int[] px, int w, int h, int step, int gw, int[] label, int[] f) {
        int id = f[0], minX = f[1], minY = f[2], maxX = f[3], maxY = f[4];
        Rect box = new Rect(minX * step, minY * step, Math.min(w, (maxX + 1) * step), Math.min(h, (maxY + 1) * step));
        // Spans of the region on each grid row and column: a dark pixel lies inside the face when
        // it is within both, which leaves out the background at the corners of the box.
        int rows = maxY - minY + 1, cols = maxX - minX + 1;
        int[] rowMin = new int[rows], rowMax = new int[rows], colMin = new int[cols], colMax = new int[cols];
        java.util.Arrays.fill(rowMin, Integer.MAX_VALUE);
        java.util.Arrays.fill(colMin, Integer.MAX_VALUE);
        java.util.Arrays.fill(rowMax, -1);
        java.util.Arrays.fill(colMax, -1);
        for (int gy = minY; gy <= maxY; gy++) {
            for (int gx = minX; gx <= maxX; gx++) {
                if (label[gy * gw + gx] != id) continue;
                rowMin[gy - minY] = Math.min(rowMin[gy - minY], gx);
                rowMax[gy - minY] = Math.max(rowMax[gy - minY], gx);
                colMin[gx - minX] = Math.min(colMin[gx - minX], gy);
                colMax[gx - minX] = Math.max(colMax[gx - minX], gy);
            }
        }
        int fw = box.width(), fh = box.height();
        int t = Math.max(1, fw / 100);
        int bandTop = box.top + (int) (0.15f * fh), bandBottom = box.top + (int) (0.60f * fh);
        int centreX = box.centerX();
        // index 0: image-left half (subject's right eye), 1: image-right half (subject's left eye)
        float[] sumX = new float[2], sumY = new float[2];
        int[] dark = new int[2], tallRows = new int[2];
        for (int y = bandTop; y < bandBottom && y < h; y += t) {
            boolean[] rowHasDark = new boolean[2];
            int gy = y / step - minY;
            if (gy < 0 || gy >= rows) continue;
            for (int x = box.left; x < box.right; x += t) {
                int gx = x / step - minX;
                if (gx < 0 || gx >= cols) continue;
                if (x / step < rowMin[gy] || x / step > rowMax[gy] || y / step < colMin[gx] || y / step > colMax[gx]) continue;
                int c = px[y * w + x];
                if (!isDark(c) || isSkin(c)) continue;
                int half = x < centreX ? 0 : 1;
                dark[half]++;
                sumX[half] += x;
                sumY[half] += y;
                rowHasDark[half] = true;
            }
            for (int i = 0; i < 2; i++) if (rowHasDark[i]) tallRows[i]++;
        }
        PointF[] eye = new PointF[2];
        float[] open = new float[2];
        for (int i = 0; i < 2; i++) {
            eye[i] = dark[i] > 0
                    ? new PointF(sumX[i] / dark[i], sumY[i] / dark[i])
                    : new PointF(box.left + (i == 0 ? 0.3f : 0.7f) * fw, box.top + 0.38f * fh);
            float height = tallRows[i] * t / (float) fh;
            open[i] = Math.max(0f, Math.min(1f, (height - 0.03f) / 0.05f));
        }
        boolean landmarks = options.getLandmarkMode() == FaceDetectorOptions.LANDMARK_MODE_ALL;
        boolean classify = options.getClassificationMode() == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
        return new Face(box,
                landmarks ? new FaceLandmark(FaceLandmark.LEFT_EYE, eye[1]) : null,
                landmarks ? new FaceLandmark(FaceLandmark.RIGHT_EYE, eye[0]) : null,
                classify ? open[1] : null,
                classify ? open[0] : null);
    }

    /** ARGB pixels of the image turned upright; size receives width and height. */
    private static int[] readPixels(InputImage image, int[] size) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px;
        switch (image.getFormat()) {
            case InputImage.IMAGE_FORMAT_BITMAP: {
                Bitmap bitmap = image.getBitmapInternal();
                w = bitmap.getWidth();
                h = bitmap.getHeight();
                px = new int[w * h];
                bitmap.getPixels(px, 0, w, 0, 0, w, h);
                break;
            }
            case InputImage.IMAGE_FORMAT_NV21:
            case InputImage.IMAGE_FORMAT_YV12: {
                ByteBuffer buffer = image.getByteBuffer();
                byte[] data = new byte[buffer.remaining()];
                buffer.duplicate().get(data);
                px = new int[w * h];
                boolean nv21 = image.getFormat() == InputImage.IMAGE_FORMAT_NV21;
                int frame = w * h, quarter = (w / 2) * (h / 2);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int u, v;
                        if (nv21) {
                            int i = frame + (y / 2) * w + (x / 2) * 2;
                            v = data[i] & 0xFF;
                            u = data[i + 1] & 0xFF;
                        } else {
                            int i = (y / 2) * (w / 2) + x / 2;
                            v = data[frame + i] & 0xFF;
                            u = data[frame + quarter + i] & 0xFF;
                        }
                        px[y * w + x] = yuvToArgb(data[y * w + x] & 0xFF, u, v);
                    }
                }
                break;
            }
            case InputImage.IMAGE_FORMAT_YUV_420_888: {
                Image.Plane[] planes = image.getPlanes();
                px = new int[w * h];
                ByteBuffer yb = planes[0].getBuffer(), ub = planes[1].getBuffer(), vb = planes[2].getBuffer();
                int yRow = planes[0].getRowStride(), yPix = planes[0].getPixelStride();
                int uvRow = planes[1].getRowStride(), uvPix = planes[1].getPixelStride();
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int i = (y / 2) * uvRow + (x / 2) * uvPix;
                        px[y * w + x] = yuvToArgb(yb.get(y * yRow + x * yPix) & 0xFF, ub.get(i) & 0xFF, vb.get(i) & 0xFF);
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported image format: " + image.getFormat());
        }
        int degrees = ((image.getRotationDegrees() % 360) + 360) % 360;
        for (int turn = 0; turn < degrees / 90; turn++) {
            // a quarter turn clockwise
            int[] turned = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = px[y * w + x];
                }
            }
            px = turned;
            int swap = w;
            w = h;
            h = swap;
        }
        size[0] = w;
        size[1] = h;
        return px;
    }

    private static int yuvToArgb(int y, int u, int v) {
        int r = clamp(Math.round(y + 1.402f * (v - 128)));
        int g = clamp(Math.round(y - 0.344136f * (u - 128) - 0.714136f * (v - 128)));
        int b = clamp(Math.round(y + 1.772f * (u - 128)));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
