package net.calnovan;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the account fields the client sends (credentials, device ids, phone numbers) and
 * decrypts those the server returns. Scheme, shared with the server: AES/CBC/PKCS5Padding; key and
 * IV are both the first 16 bytes of the UTF-8 key string (zero-padded when shorter); the cipher
 * text travels as Base64 without line breaks.
 */
public class CipherUtil {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private static byte[] keyBytes(String key) {
		byte[] bytes = new byte[16];
		byte[] raw = key.getBytes(UTF8);
		System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, bytes.length));
		return bytes;
	}

	private static Cipher cipher(int mode, String key) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		byte[] bytes = keyBytes(key);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(bytes));
		return cipher;
	}

	public static String encrypt(String data, String key) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
			IllegalBlockSizeException, BadPaddingException {
		byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF8));
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decrypt(String data, String key) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
			IllegalBlockSizeException, BadPaddingException {
		byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
		return new String(out, UTF8);
	}
}
