/*
 * Performs AES encryption and decryption of strings with a caller-supplied key and IV, returning
 * Base64 text on encryption. The cipher transformation name comes from a Base64-decoded native
 * string from Helper and is resolved once per instance. Each crypt call then fills the shared
 * 16-byte key and IV arrays from the caller's strings and reinitialises the cipher for the
 * requested mode.
 */
package com.selteza.nmms.utilities;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib {

    public enum EncryptMode {
        ENCRYPT, DECRYPT;
    }

    public final Cipher cipher;
    public final byte[] keyBytes, ivBytes;


    /**
     * Calling Helper.getInstance first loads Helper and thus its native library before
     * getPaddingType is invoked.
     */
    public CryptLib() throws NoSuchPaddingException, NoSuchAlgorithmException {
        Helper.getInstance();
        String paddingType = Helper.getPaddingType();
        byte[] decodedBytes = Base64.getDecoder().decode(paddingType);
        String decodedCipher = new String(decodedBytes);
        cipher = Cipher.getInstance(decodedCipher);
        keyBytes = new byte[16];
        ivBytes = new byte[16];
    }

    public final String crypt(String plainText, String key, EncryptMode mode, String ivKey)
            throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        String encryptedTextBase64 = "", decryptedText = "";
        // Lengths are in UTF-8 bytes, not characters: a 20-byte key keeps its first 16 bytes, and
        // a 5-byte key overwrites only the first 5 of keyBytes, leaving the rest as earlier calls
        // or the zero-filled constructor left them.
        int len = key.getBytes("UTF-8").length;
        int lenIV = ivKey.getBytes("UTF-8").length;

        // if key or vector is larger than 16 bytes, just substring them to 16 bytes only
        if (lenIV > ivBytes.length) {
            lenIV = ivBytes.length;
        }

        if (len > keyBytes.length) {
            len = keyBytes.length;
        }

        System.arraycopy(key.getBytes("UTF-8"), 0, keyBytes, 0, len);
        System.arraycopy(ivKey.getBytes("UTF-8"), 0, ivBytes, 0, lenIV);


        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        if (mode.equals(EncryptMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF-8"));
            encryptedTextBase64 = android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT);

        }

        if (mode.equals(EncryptMode.DECRYPT)) {

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // On decryption plainText holds the Base64 ciphertext, which is decoded before
            // doFinal.
            byte[] decryptedData = cipher.doFinal(android.util.Base64.decode((plainText.getBytes()), android.util.Base64.DEFAULT));
            decryptedText = new String(decryptedData);
        }

        if (mode.equals(EncryptMode.ENCRYPT))
            return encryptedTextBase64;
        else
            return decryptedText;
    }
}
