package com.elvera.facepresence

import android.graphics.Bitmap
import android.graphics.Rect
import java.nio.ByteBuffer

/**
 * Bitmap and embedding helpers shared by the face clients and the screens that store embeddings.
 */
class Utils {

    /**
     * Crops the face box out of the bitmap. The box is clamped to the bitmap first, since a
     * detector may report a box that reaches past the edges; at least one pixel is kept.
     */
    fun cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap {
        val left = rect.left.coerceIn(0, bitmap.width - 1)
        val top = rect.top.coerceIn(0, bitmap.height - 1)
        val right = rect.right.coerceIn(left + 1, bitmap.width)
        val bottom = rect.bottom.coerceIn(top + 1, bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /**
     * Four big-endian bytes per float, the order ByteBuffer.wrap(bytes).asFloatBuffer() reads
     * them back in.
     */
    fun floatsToBytes(floats: FloatArray): ByteArray {
        val buffer = ByteBuffer.allocate(floats.size * 4)
        buffer.asFloatBuffer().put(floats)
        return buffer.array()
    }

    fun floatArrayToByteArray(floats: FloatArray): ByteArray = floatsToBytes(floats)
}
