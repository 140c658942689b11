/*
 * Builds an 800x800 JPEG collage of up to ten applicant photos and returns it as Base64 text. The
 * photos are laid out in a grid over the top 680 pixels, each labelled with the applicant's name
 * and identifiers. Footer text is then drawn along the bottom edge. The result is JPEG-compressed
 * and encoded by compressToBase64. Each applicant's photo arrives as Base64 text and is
 * downsampled while decoding to keep memory low.
 */
package com.selteza.nmms.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Base64
import com.selteza.nmms.modules.attendance.pojo.Applicant
import java.io.ByteArrayOutputStream

class ImageCollageCreator {

    companion object {

        fun createCollage(
            footerText: String,
            selectedApplicants: ArrayList<Applicant>
        ): String? {
            // Callers get null for an empty list, for more than ten applicants, and for any
            // exception during drawing or encoding.
            if (selectedApplicants.isEmpty()) return null
            if (selectedApplicants.size > 10) return null

            var bitmap: Bitmap? = null

            return try {
                val WIDTH = 800
                val HEIGHT = 800

                // RGB_565 = half the memory of ARGB_8888, uses less native heap
                bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)

                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

                // Draw photos FIRST (before footer text)
                drawApplicantPhotos(canvas, paint, selectedApplicants)

                // Draw footer text AFTER photos
                drawFooter(canvas, paint, footerText)

                compressToBase64(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                // Recycling on success is fine here because compressToBase64 has already written
                // the pixels into JPEG bytes before finally runs.
                bitmap?.recycle()   // always free native memory
            }
        }

        // Footer drawn at the bottom — AFTER photos so it's always visible
        fun drawFooter(canvas: Canvas, paint: Paint, footerText: String) {
            paint.color = Color.DKGRAY
            paint.textSize = 22f
            paint.typeface = Typeface.DEFAULT_BOLD

            val lines = footerText.split("\n")
            val lineHeight = paint.fontSpacing
            val totalTextHeight = lines.size * lineHeight

            // Positioned from bottom upward — always visible regardless of photo rows
            val startY = 800 - totalTextHeight - 10f

            var y = startY
            lines.forEach { line ->
                canvas.drawText(line, 20f, y, paint)
                y += lineHeight
            }
        }

        // Photos drawn to fill the top 680px — footer sits below them
        fun drawApplicantPhotos(
            canvas: Canvas,
            paint: Paint,
            selectedApplicants: ArrayList<Applicant>
        ) {
            val total = selectedApplicants.size
            // With 5 applicants, columns is 3, rows is (5+2)/3 = 2, cellWidth is 266 and
            // cellHeight is 340. With 2 applicants there is one row of two 400x680 cells.
            val columns = if (total <= 2) total else 3
            // Row count, rounded up
            val rows = (total + columns - 1) / columns
            val cellWidth = 800 / columns

            // Photos use 680px — leaves 120px clean at the bottom for footer
            val imageAreaHeight = 680f
            val cellHeight = (imageAreaHeight / rows).toInt()

            val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            for (index in selectedApplicants.indices) {
                val applicant = selectedApplicants[index]

                val row = index / columns
                val col = index % columns

                val x = col * cellWidth
                val y = row * cellHeight

                val imageBase64: String = applicant.imageBase

                val reqWidth  = cellWidth
                val reqHeight = cellHeight

                val bitmap = try {
                    val decodedBytes = Base64.decode(imageBase64, Base64.DEFAULT)

                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size, options)

                    // Halves the image until both sides fit the cell. A 1600x1200 photo in a
                    // 266x340 cell stops at a sample size of 8, decoding to 200x150.
                    var sampleSize = 1
                    while (options.outWidth / sampleSize > reqWidth ||
                        options.outHeight / sampleSize > reqHeight) {
                        sampleSize *= 2
                    }

                    options.apply {
                        inSampleSize = sampleSize
                        inJustDecodeBounds = false
                        inPreferredConfig = Bitmap.Config.RGB_565
                    }
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size, options)
                } catch (e: Exception) {
                    // A photo that throws or decodes to null is skipped, and its cell stays white;
                    // the other photos keep their index-based positions.
                    null
                } ?: continue

                // Cover-fit crop
                val scale = maxOf(cellWidth.toFloat() / bitmap.width.toFloat(), cellHeight.toFloat() / bitmap.height.toFloat())
                val newWidth  = maxOf(cellWidth, (bitmap.width  * scale).toInt())
                val newHeight = maxOf(cellHeight, (bitmap.height * scale).toInt())

                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                val cropX = (newWidth  - cellWidth)  / 2
                val cropY = (newHeight - cellHeight) / 2

                val croppedBitmap = Bitmap.createBitmap(scaledBitmap, cropX, cropY, cellWidth, cellHeight)
                canvas.drawBitmap(croppedBitmap, x.toFloat(), y.toFloat(), paint)

                val nameAndId = listOf(
                    applicant.name,
                    "(${applicant.jobCardNumber}/${applicant.applicantNumber})"
                )

                labelPaint.color    = Color.BLACK
                labelPaint.textSize = 18f
                labelPaint.typeface = Typeface.DEFAULT_BOLD

                // The first label line's baseline sits 8px above the cell's bottom, and each
                // following line is one font spacing lower.
                var labelY = y + cellHeight - 8f
                nameAndId.forEach { text ->
                    canvas.drawText(text, x + 10f, labelY, labelPaint)
                    labelY += labelPaint.fontSpacing
                }

                bitmap.recycle()
                croppedBitmap.recycle()
            }
        }

        fun compressToBase64(bitmap: Bitmap): String {
            val maxSizeBytes = 51_200
            var quality      = 70
            val outputStream = ByteArrayOutputStream()

            // Tries quality 70, 65 and so on down to 30, at most nine passes, and stops at the
            // first output of 51,200 bytes or less. If quality 30 is still larger, that output is
            // returned anyway.
            do {
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                quality -= 5
            } while (outputStream.size() > maxSizeBytes && quality >= 30)

            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
        }
    }
}
