// Stand-in for the Sina Weibo SDK's Oauth2AccessToken (obfuscated com.sina.weibo.sdk.a.b).
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo SDK's Oauth2AccessToken (obfuscated com.sina.weibo.sdk.a.b): uid,
 * token and absolute expiry time in milliseconds. a(Bundle) reads the sign-in result bundle
 * (keys uid, access_token, expires_in in seconds), as the sign-in stand-in
 * (com.sina.weibo.sdk.a.a.a_2) fills it.
 */
public class b_2 {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    public b_2() {
    }

    public static b_2 a(Bundle bundle) {
        b_2 accessToken = new b_2();
        if (bundle != null) {
            accessToken.a(bundle.getString("uid", ""));
            accessToken.b(bundle.getString("access_token", ""));
            String expiresIn = bundle.getString("expires_in");
            if (!TextUtils.isEmpty(expiresIn)) {
                try {
                    accessToken.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
                } catch (NumberFormatException e) {
                    accessToken.a(0L);
                }
            }
        }
        return accessToken;
    }

    /** isSessionValid: a token that has not expired. */
    public boolean a() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    /** getUid */
    public String b() {
        return uid;
    }

    /** getToken */
    public String c() {
        return token;
    }

    /** getExpiresTime */
    public long d() {
        return expiresTime;
    }

    /** setUid */
    public void a(String uid) {
        this.uid = uid;
    }

    /** setToken */
    public void b(String token) {
        this.token = token;
    }

    /** setExpiresTime */
    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
