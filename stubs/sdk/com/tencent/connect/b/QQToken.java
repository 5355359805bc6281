// Stand-in for the Tencent QQ SDK's QQToken (com.tencent.connect.auth.QQToken).
package com.tencent.connect.b;

import android.text.TextUtils;

/**
 * Stand-in for the Tencent QQ SDK's QQToken (com.tencent.connect.auth.QQToken): the session of
 * one app id, shared by Tencent and QQAuth (r). d() is getOpenId.
 */
public class QQToken {
    String openId;
    String accessToken;
    long expiresAt;

    public String d() {
        return openId;
    }

    boolean isValid() {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
                && System.currentTimeMillis() < expiresAt;
    }

    void set(String openId, String accessToken, long expiresInSeconds) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000L;
    }

    void clear() {
        accessToken = null;
        expiresAt = 0L;
    }
}
