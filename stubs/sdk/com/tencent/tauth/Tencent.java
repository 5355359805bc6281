// Stand-in for the Tencent QQ SDK's Tencent entry point.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.b.r;

/**
 * Stand-in for the Tencent QQ SDK's Tencent entry point. Sign-in (login, reAuth) answers with the
 * account the run hands it (see com.tencent.connect.b.r: system properties stub.qq.openid and
 * stub.qq.token) or with a cancel. Sharing to QQ and Qzone is a service that is not rebuilt: with
 * the system property stub.qq.share set, the QQ app of this "phone" takes a share (stub.qq.shared
 * then holds "qzone|title|summary|link" or "qq|..." as the app was handed it) and answers a
 * complete with ret 0; unset, there is no QQ app and a share answers with a cancel. Answers are
 * posted to the main thread.
 */
public class Tencent {
    private final r auth;

    private Tencent(r auth) {
        this.auth = auth;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(r.a(appId, context));
    }

    public void setOpenId(String openId) {
        auth.restore(openId, null, null);
    }

    /** expiresIn is the remaining lifetime in seconds. */
    public void setAccessToken(String accessToken, String expiresIn) {
        auth.restore(null, accessToken, expiresIn);
    }

    public boolean isSessionValid() {
        return auth.b();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        auth.signIn(listener);
        return 0;
    }

    public int reAuth(Activity activity, String scope, IUiListener listener) {
        auth.signIn(listener);
        return 0;
    }

    public void logout(Context context) {
        auth.signOut();
    }

    /** The stand-in opens no screen, so no result is waiting here. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", params, listener);
    }

    private static void share(String target, Bundle params, final IUiListener listener) {
        final boolean taken = System.getProperty("stub.qq.share") != null;
        if (taken) {
            System.setProperty("stub.qq.shared", target + "|" + params.getString("title") + "|"
                    + params.getString("summary") + "|" + params.getString("targetUrl"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!taken) {
                    listener.onCancel();
                    return;
                }
                try {
                    listener.onComplete(new org.json.JSONObject().put("ret", 0));
                } catch (org.json.JSONException e) {
                    listener.onCancel();
                }
            }
        });
    }
}
