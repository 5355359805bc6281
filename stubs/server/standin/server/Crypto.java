/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The two checks the client's own code fixes: the account-field cipher of net.calnovan.CipherUtil
 * (AES/CBC/PKCS5Padding, key = IV = first 16 UTF-8 bytes of the app key, zero-padded, Base64 without
 * line breaks) and the request signature of App.signedParams / ServerRequests
 * (md5hex(md5hex(timestamp + username + signKey) + key)). The keys are the values the client's
 * com.loovee.LooveeLibManager stand-in reads: System properties loovee.appKey and loovee.signKey.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {

    static String appKey() {
        return System.getProperty("loovee.appKey", "dev-app-key-0000");
    }

    static String signKey() {
        return System.getProperty("loovee.signKey", "dev-sign-key");
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] key = new byte[16];
        byte[] raw = appKey().getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, key, 0, Math.min(raw.length, key.length));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return c;
    }

    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) throws GeneralSecurityException {
        byte[] data = Base64.getMimeDecoder().decode(text == null ? "" : text.trim());
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }

    /** Decrypts when it can; a value that is not cipher text is taken as plain. */
    static String open(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return decrypt(text);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return text;
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when sign = md5(md5(timestamp + user + signKey) + key) for the user given. */
    static boolean signed(String timestamp, String user, String key, String sign) {
        if (timestamp == null || user == null || key == null || sign == null) {
            return false;
        }
        return md5(md5(timestamp + user + signKey()) + key).equalsIgnoreCase(sign);
    }

    private Crypto() {
    }
}
