/*
 * Prepares a matched pair of AES/CBC/PKCS5Padding ciphers, one for encryption and one for
 * decryption. The key is either generated at random or derived from a string, and both
 * constructors then call initCiphers.
 */
package encrypt;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

	public Cipher encryptCipher;

	public Cipher decryptCipher;

	public Crypto() {
		KeyGenerator generator = null;
		try {
			generator = KeyGenerator.getInstance("AES");
			generator.init(128);
			initCiphers(generator.generateKey());
		} catch (Exception e) {
			// If key generation fails, the exception is only printed and both cipher fields stay
			// null.
			e.printStackTrace();
		}
	}

	public Crypto(String key) {
		byte[] keyAsBytes;
		try {
			keyAsBytes = key.getBytes("UTF-8");
			MessageDigest md = MessageDigest.getInstance("MD5");
			// An MD5 digest is always 16 bytes, so any string, even an empty one, gives a 128-bit
			// AES key.
			keyAsBytes = md.digest(keyAsBytes);
		} catch (Exception e) {
			keyAsBytes = null;
		}
		initCiphers(new SecretKeySpec(keyAsBytes, "AES"));
	}

	public final void initCiphers(SecretKey secretKey) {
		IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
				14, 15 });
		try {
			encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
			// Both ciphers share one key and one IV, so decryptCipher can reverse what
			// encryptCipher produces.
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
