/*
 * Builds a keyed digest by hand, in the HMAC pattern. The key is XORed into 64-byte inner and
 * outer pads, the message is hashed after the inner pad, and the outer pass hashes the outer pad
 * plus the first 16 bytes of that inner result. Returns lowercase hex, or null when the digest
 * algorithm is unavailable.
 */
package com.elvavan.cnmeach.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class HmacUtil {
	private static String charsetName = "UTF-8";

	public static String hmac(String message, String key) {
		String digest = null;
		byte[] keyb, messageBytes;
		byte[] ipad = new byte[64];
		byte[] opad = new byte[64];

		try {
			keyb = (key).getBytes(charsetName);
			messageBytes = message.getBytes(charsetName);
		} catch (UnsupportedEncodingException uee) {
			keyb = (key).getBytes();
			messageBytes = message.getBytes();
		}
		// The key must be at most 64 bytes; a longer one makes fill's start pass its end, which
		// throws IllegalArgumentException.
		Arrays.fill(ipad, keyb.length, 64, (byte) 0x36);
		Arrays.fill(opad, keyb.length, 64, (byte) 0x5c);

		for (int i = 0; i < keyb.length; i++) {
			ipad[i] = (byte) (keyb[i] ^ 0x36);
			opad[i] = (byte) (keyb[i] ^ 0x5c);
		}

		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("");
		} catch (NoSuchAlgorithmException nsae) {
			return digest;
		}

		md.update(ipad);
		md.update(messageBytes);
		byte[] dg = md.digest();
		md.reset();
		md.update(opad);
		// only the first 16 bytes of the inner digest go into the outer pass
		md.update(dg, 0, 16);
		dg = md.digest();
		digest = toHexString(dg);

		return digest;
	}

	/**
	 * Pads each byte to two digits, so 0x0A becomes 0a.
	 */
	public static String toHexString(byte[] b) {
		if (b == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(b.length * 2);
		int v;
		for (int i = 0; i < b.length; i++) {
			v = b[i] & 0xFF;
			if (v < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(v, 16));
		}
		return sb.toString();
	}
}
