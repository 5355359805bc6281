package com.elvavan.cnmeach.newpack.view.cacheimage;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers of the image cache. The same MD5 digest names the cached files and signs the
 * requests that the server checks (ServerRequests, App.signedParams, KeyAttentionActivity).
 */
public class CacheImageUtil {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String encrypt(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int v = b & 0xff;
                if (v < 0x10) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The same digest as encrypt.
     */
    public static String hash(String text) {
        return encrypt(text);
    }

    /**
     * Name of the cache file for a URL: the digest of the whole URL, so that different servers
     * or query strings never share a file.
     */
    public static String getFileName(String url) {
        return encrypt(url);
    }
}
