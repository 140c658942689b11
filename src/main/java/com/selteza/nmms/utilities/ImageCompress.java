/*
 * Image helpers: one picks a BitmapFactory down-sampling factor for a target size, the other maps
 * a content URI string to a file path.
 */
package com.selteza.nmms.utilities;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageCompress {
    /**
     * Options must already hold the image bounds; starts from the smaller rounded ratio, then
     * grows until pixels fit twice the requested area, e.g. 4000x1000 into 1000x1000: ratios 1 and
     * 4 give 1, then 4,000,000/4 ≤ 2,000,000 stops at 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
             final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Falls back to the URI's own path when the query gives no cursor, no DATA column or no rows;
     * a returned cursor is closed in every case.
     */
    public static String getRealPathFromUri(Context context, String contentUri) {
        Uri uri = Uri.parse(contentUri);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : uri.getPath();
            } finally {
                cursor.close();
            }
        }
    }
}
