/*
 * Stand-in for TensorFlow Lite's org.tensorflow.lite.Interpreter (the served AAR runs only on
 * Android ABIs: its native library cannot load on this JVM). Only the members this app calls.
 *
 * It ignores the model file it is given (the placeholder .tflite files in src/main/assets hold no
 * model) and computes its answer from the input image, according to the output it is asked for:
 *
 *   - an output of one row of 2 floats is the anti-spoofing model (AreaOfficerspoofdetect.tflite):
 *     input 3 x S x S floats in [0, 1], channel-first. Its answer is [real, spoof]. The convention:
 *     a replayed or printed face shows washed-out colour, so real grows with the mean colour
 *     saturation ((max - min) / max) of the skin-coloured pixels in the middle 60% of the image:
 *     0 at 0.15 or less, 1 at 0.30 or more; spoof = 1 - real. An image without skin is a spoof.
 *   - any other one-row output (facenet.tflite: 512 floats) is a face embedding: input S x S x 3
 *     floats in [-1, 1], channel-last, the face crop. The face's traits are read inside the circle
 *     inscribed in the crop (so the background at the corners does not count): the mean colour of
 *     its skin pixels and, on an 8 x 8 grid, the share of dark pixels (luma < 70: eyes and other
 *     marks). These traits are mapped to the embedding by random Fourier features of fixed seed,
 *     so the cosine similarity of two embeddings is close to exp(-d^2 / 0.5), d being the
 *     distance of the traits (colour channels weighted 4 / 255, dark shares 1). The same face
 *     gives nearly the same embedding at any size (similarity about 0.95 or more); a face of
 *     another skin colour or with other eye places or sizes gives a low one.
 *
 * The skin rule is the one of the ML Kit face-detection stand-in
 * (com.google.mlkit.vision.face.internal.FaceDetectorImpl), whose top describes test faces.
 */
package org.tensorflow.lite;

import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import java.nio.ByteBuffer;
import java.util.Random;

public final class Interpreter implements AutoCloseable {
    private static final double SIGMA = 0.5;
    private static final int GRID = 8;
    private static double[][] projection;
    private static double[] phase;

    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) {
            throw new IllegalArgumentException("Model ByteBuffer should be either a MappedByteBuffer or a direct ByteBuffer.");
        }
    }

    public void allocateTensors() {
        checkNotClosed();
    }

    public void run(Object input, Object output) {
        checkNotClosed();
        if (!(input instanceof ByteBuffer) || !(output instanceof float[][])) {
            throw new IllegalArgumentException("Expected a ByteBuffer input and a float[1][n] output.");
        }
        ByteBuffer source = (ByteBuffer) input;
        ByteBuffer in = source.duplicate().order(source.order());
        float[][] out = (float[][]) output;
        int side = (int) Math.round(Math.sqrt(in.capacity() / 4 / 3.0));
        if (side * side * 3 * 4 > in.capacity()) {
            throw new IllegalArgumentException("Input is not a square 3-channel float image.");
        }
        if (out[0].length == 2) {
            float real = realScore(in, side);
            out[0][0] = real;
            out[0][1] = 1f - real;
        } else {
            embed(traits(in, side), out[0]);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    private static boolean isSkin(int r, int g, int b) {
        return FaceDetectorImpl.isSkin((r << 16) | (g << 8) | b);
    }

    /** Channel-first image in [0, 1]. */
    private static float realScore(ByteBuffer in, int side) {
        int plane = side * side;
        double saturation = 0;
        int skin = 0;
        for (int y = (int) (0.2 * side); y < (int) (0.8 * side); y++) {
            for (int x = (int) (0.2 * side); x < (int) (0.8 * side); x++) {
                int i = y * side + x;
                int r = Math.round(in.getFloat(i * 4) * 255f);
                int g = Math.round(in.getFloat((plane + i) * 4) * 255f);
                int b = Math.round(in.getFloat((2 * plane + i) * 4) * 255f);
                if (!isSkin(r, g, b)) continue;
                int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                saturation += (max - min) / (double) max;
                skin++;
            }
        }
        if (skin == 0) return 0f;
        double mean = saturation / skin;
        return (float) Math.max(0, Math.min(1, (mean - 0.15) / 0.15));
    }

    /** Channel-last image in [-1, 1]: skin colour (3) and dark shares on the grid (64). */
    private static double[] traits(ByteBuffer in, int side) {
        double[] traits = new double[3 + GRID * GRID];
        double[] colour = new double[3], all = new double[3];
        int skin = 0, inside = 0;
        int[] darkCount = new int[GRID * GRID], cellCount = new int[GRID * GRID];
        double half = side / 2.0;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int cell = Math.min(GRID - 1, y * GRID / side) * GRID + Math.min(GRID - 1, x * GRID / side);
                cellCount[cell]++;
                double dx = (x + 0.5 - half) / half, dy = (y + 0.5 - half) / half;
                if (dx * dx + dy * dy > 1) continue;
                int i = (y * side + x) * 3;
                int r = Math.round((in.getFloat(i * 4) + 1f) * 127.5f);
                int g = Math.round((in.getFloat((i + 1) * 4) + 1f) * 127.5f);
                int b = Math.round((in.getFloat((i + 2) * 4) + 1f) * 127.5f);
                inside++;
                all[0] += r; all[1] += g; all[2] += b;
                if (isSkin(r, g, b)) {
                    colour[0] += r; colour[1] += g; colour[2] += b;
                    skin++;
                } else if (0.299 * r + 0.587 * g + 0.114 * b < 70) {
                    darkCount[cell]++;
                }
            }
        }
        for (int c = 0; c < 3; c++) {
            double mean = skin > 0 ? colour[c] / skin : all[c] / Math.max(1, inside);
            traits[c] = 4 * mean / 255.0;
        }
        for (int cell = 0; cell < GRID * GRID; cell++) {
            traits[3 + cell] = darkCount[cell] / (double) Math.max(1, cellCount[cell]);
        }
        return traits;
    }

    private static synchronized void prepare(int dimensions, int traits) {
        if (projection != null && projection.length == dimensions) return;
        Random random = new Random(0x5EEDFACEL);
        projection = new double[dimensions][traits];
        phase = new double[dimensions];
        for (int k = 0; k < dimensions; k++) {
            for (int j = 0; j < traits; j++) projection[k][j] = random.nextGaussian() / SIGMA;
            phase[k] = random.nextDouble() * 2 * Math.PI;
        }
    }

    private static void embed(double[] traits, float[] out) {
        prepare(out.length, traits.length);
        double scale = Math.sqrt(2.0 / out.length);
        for (int k = 0; k < out.length; k++) {
            double dot = phase[k];
            for (int j = 0; j < traits.length; j++) dot += projection[k][j] * traits[j];
            out[k] = (float) (scale * Math.cos(dot));
        }
    }

    public static class Options {
        public Options() {
        }
    }
}
