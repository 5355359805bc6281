// Stand-in for the Tencent QQ SDK's QQAuth (obfuscated com.tencent.connect.b.r).
package com.tencent.connect.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent QQ SDK's QQAuth (obfuscated com.tencent.connect.b.r): the session of an
 * app id. a(appId, Context) is createInstance (one instance per app id, so Tencent and the app's own
 * QQAuth see the same session), b() isSessionValid, a() getQQToken.
 *
 * QQ sign-in is a service that is not rebuilt: signIn answers, on the main thread, with the account
 * the run hands it in the system properties stub.qq.openid and stub.qq.token (valid for 90 days), or
 * with a cancel when either is missing.
 */
public class r {
    private static final Map<String, r> INSTANCES = new HashMap<String, r>();
    static final long EXPIRES_IN_SECONDS = 7776000L;

    final QQToken token = new QQToken();

    public static synchronized r a(String appId, Context context) {
        r auth = INSTANCES.get(appId);
        if (auth == null) {
            auth = new r();
            INSTANCES.put(appId, auth);
        }
        return auth;
    }

    public boolean b() {
        return token.isValid();
    }

    public QQToken a() {
        return token;
    }

    /** Used by Tencent for login and reAuth. */
    public void signIn(final IUiListener listener) {
        final String openId = System.getProperty("stub.qq.openid");
        final String accessToken = System.getProperty("stub.qq.token");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
                    listener.onCancel();
                    return;
                }
                token.set(openId, accessToken, EXPIRES_IN_SECONDS);
                try {
                    JSONObject values = new JSONObject();
                    values.put("ret", 0);
                    values.put("openid", openId);
                    values.put("access_token", accessToken);
                    values.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
                    listener.onComplete(values);
                } catch (JSONException e) {
                    listener.onCancel();
                }
            }
        });
    }

    /** Used by Tencent.setOpenId / setAccessToken to restore a saved session. */
    public void restore(String openId, String accessToken, String expiresInSeconds) {
        if (openId != null) {
            token.openId = openId;
        }
        if (accessToken != null) {
            token.set(token.openId, accessToken, Long.parseLong(expiresInSeconds));
        }
    }

    /** Used by Tencent.logout. */
    public void signOut() {
        token.clear();
    }
}
