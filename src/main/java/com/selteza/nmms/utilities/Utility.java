package com.selteza.nmms.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import encrypt.Crypto;

/**
 * The app's shared helpers: the ciphers and hashes of its requests and responses, the date forms
 * it exchanges, the geofence distance and its image handling.
 */
public class Utility {

    private static final String ISO_DATE = "yyyy-MM-dd";

    public Utility() {
    }

    /* ---------------- ciphers and hashes ---------------- */

    /**
     * AES/CBC of the UTF-8 text under the given key string (encrypt.Crypto: MD5 of the key, fixed
     * IV), as lower-case hex.
     */
    public static String encryptToHexSymmetric(String key, String plainText) {
        try {
            byte[] encrypted = new Crypto(key).encryptCipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return toHex(encrypted);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String key, String plainText) {
        return encryptToHexSymmetric(key, plainText);
    }

    /**
     * The inverse of encryptToHexSymmetric; null when the text is not hex or does not decrypt
     * under the key.
     */
    public static String decryptHexSymmetric(String key, String hexText) {
        try {
            byte[] decrypted = new Crypto(key).decryptCipher.doFinal(fromHex(hexText.trim()));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * CryptLib with Helper's key, IV and transformation; Base64 text.
     */
    public static String encryptText(String plainText) {
        try {
            return new CryptLib().crypt(plainText, Helper.getKEY(), CryptLib.EncryptMode.ENCRYPT, Helper.getIV());
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptText(String encryptedText) {
        try {
            return new CryptLib().crypt(encryptedText, Helper.getKEY(), CryptLib.EncryptMode.DECRYPT, Helper.getIV());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * SHA-512 of the UTF-8 text, lower-case hex.
     */
    public static String sha512Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String hash(String text) {
        return sha512Hex(text);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex length");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) throw new IllegalArgumentException("not hex");
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /* ---------------- URLs ---------------- */

    /**
     * The endpoint of urlKey on the server that the state prefix (first two characters of the
     * user or block code) picks.
     */
    public static String getSecureUrl(String statePrefix, String urlKey) {
        Helper.getInstance();
        return Helper.getSecureURL(Helper.getBaseURL(statePrefix), urlKey);
    }

    public static String buildRequestPath(String statePrefix, String urlKey) {
        return getSecureUrl(statePrefix, urlKey);
    }

    /* ---------------- dates and times ---------------- */

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static String convert(String value, String from, String to) {
        try {
            Date date = new SimpleDateFormat(from, Locale.ENGLISH).parse(value.trim());
            return format(to, date);
        } catch (Exception e) {
            return value;
        }
    }

    /** Today, yyyy-MM-dd. */
    public static String getTodayDate() {
        return format(ISO_DATE, new Date());
    }

    /** Yesterday, yyyy-MM-dd. */
    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return format(ISO_DATE, calendar.getTime());
    }

    /** The capture moment of an attendance row, yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDate() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** Now as shown and sent with uploads and eKYC records, dd/MM/yyyy HH:mm:ss. */
    public static String getCurrentDateTime() {
        return format("dd/MM/yyyy HH:mm:ss", new Date());
    }

    /** The financial year (April to March) of today, e.g. "2026-2027". */
    public static String getFinancialYearRange() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int start = calendar.get(Calendar.MONTH) >= Calendar.APRIL ? year : year - 1;
        return start + "-" + (start + 1);
    }

    /** MM/dd/yyyy (optionally followed by a time) to yyyy-MM-dd. */
    public static String toIsoFromUsDate(String usDate) {
        if (usDate == null) return null;
        return convert(usDate.trim().split(" ")[0], "MM/dd/yyyy", ISO_DATE);
    }

    /** dd/MM/yyyy to yyyy-MM-dd. */
    public static String toIsoFromDmyDate(String dmyDate) {
        return convert(dmyDate, "dd/MM/yyyy", ISO_DATE);
    }

    public static String toServerDate(String dmyDate) {
        return toIsoFromDmyDate(dmyDate);
    }

    /** MM/dd/yyyy, optionally followed by a time, to dd/MM/yyyy. */
    public static String toDmyFromUsDateTime(String usDateTime) {
        if (usDateTime == null) return "";
        return convert(usDateTime.trim().split(" ")[0], "MM/dd/yyyy", "dd/MM/yyyy");
    }

    /** HH:mm to hh:mm a, e.g. "14:05" to "02:05 PM". */
    public static String toAmPmTime(String time) {
        return convert(time, "HH:mm", "hh:mm a");
    }

    public static String convert24To12Hour(String time) {
        return toAmPmTime(time);
    }

    /** HH:mm plus four hours, HH:mm. */
    public static String addFourHours(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time.trim()));
            calendar.add(Calendar.HOUR_OF_DAY, 4);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return time;
        }
    }

    /** Whole hours from today's HH:mm until now. */
    public static long hoursFromNow(String time) {
        try {
            String[] parts = time.trim().split(":");
            Calendar then = Calendar.getInstance();
            then.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            then.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            then.set(Calendar.SECOND, 0);
            then.set(Calendar.MILLISECOND, 0);
            return (System.currentTimeMillis() - then.getTimeInMillis()) / (60L * 60L * 1000L);
        } catch (Exception e) {
            return 0L;
        }
    }

    /* ---------------- geofence ---------------- */

    /**
     * Great-circle distance in metres between (lat1, lon1) and (lat2, lon2), in degrees.
     */
    public static double haversineDistance(double lat1, double lat2, double lon1, double lon2) {
        final double earthRadius = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /* ---------------- images ---------------- */

    /**
     * The photo at path, turned upright as its EXIF orientation says; null when it cannot be read.
     */
    public static Bitmap loadRotatedBitmap(String path) {
        if (path == null) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (Exception ignored) {
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The photo at path, upright, as a JPEG (quality 50) in Base64; "" when it cannot be read.
     */
    public static String compressToBase64(Context context, String path) {
        Bitmap bitmap = loadRotatedBitmap(path);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
