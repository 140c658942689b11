/*
 * Computes uppercase hexadecimal SHA-256 fingerprints of the app's signing certificates as
 * reported by the package manager. The two getters read the certificate bytes and pass them to
 * sha256Hex; they differ in which certificate they hash and which failures become an empty string.
 */
package com.selteza.nmms.utilities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.selteza.nmms.base.BaseActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class AppUtil {

    /**
     * The loop overwrites the result, so the last signature's hash is returned; any exception is
     * printed and leaves the last value computed, or the empty string.
     */
    public static String getSignatureHash(BaseActivity activity) {
        String sha256 = "";
        try {
            Signature[] sigs = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature sig : sigs) {
                byte[] signatureBytes = sig.toByteArray();
                sha256 = sha256Hex(signatureBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sha256;
    }

    /**
     * Only a missing package yields the empty string; a null or empty signature array throws to
     * the caller.
     */
    public static String getFirstSignatureHash(BaseActivity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Objects.requireNonNull(signatures);
            byte[] signatureBytes = signatures[0].toByteArray(); // take the first signature
            return sha256Hex(signatureBytes);
        } catch (PackageManager.NameNotFoundException e) {
           return "";
        }
    }
    public static String sha256Hex(byte[] input) {
        MessageDigest digest = null;
        try {
            // Generate SHA-256 digest
            digest = MessageDigest.getInstance("SHA256");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] digestBytes = new byte[0];
        if (digest != null) {
            digest.update(input);
        }
        if (digest != null) {
            digestBytes = digest.digest();
        }

        // Convert to hexadecimal string
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[digestBytes.length * 2];
        for (int i = 0; i < digestBytes.length; i++) {
            // Masking maps a negative byte into 0–255, e.g. -1 becomes 255, which gives "FF"; a
            // failed digest lookup leaves digestBytes empty and the result empty.
            int v = digestBytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
