package com.elvera.facepresence.newModel.mtcnn

import android.graphics.Point

/**
 * One face found by [MTCNN]: its box as left, top, right, bottom ([coordinates]) and its two eye
 * points ([landmarks]: index 0 the eye on the image's left, 1 the one on its right).
 */
class Box(val coordinates: IntArray, val landmarks: Array<Point>) {

    /** Makes the box a square of its longer side around the same centre. */
    fun makeSquare() {
        val width = coordinates[2] - coordinates[0]
        val height = coordinates[3] - coordinates[1]
        val side = maxOf(width, height)
        val centreX = coordinates[0] + width / 2
        val centreY = coordinates[1] + height / 2
        coordinates[0] = centreX - side / 2
        coordinates[1] = centreY - side / 2
        coordinates[2] = coordinates[0] + side
        coordinates[3] = coordinates[1] + side
    }

    /** Keeps the box inside an image of [width] x [height]. */
    fun clampTo(width: Int, height: Int) {
        coordinates[0] = coordinates[0].coerceIn(0, width - 1)
        coordinates[1] = coordinates[1].coerceIn(0, height - 1)
        coordinates[2] = coordinates[2].coerceIn(coordinates[0] + 1, width)
        coordinates[3] = coordinates[3].coerceIn(coordinates[1] + 1, height)
    }
}
