// Stand-in for the Sina Weibo SDK's SsoHandler (obfuscated com.sina.weibo.sdk.a.a.a).
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.a.c_2;

/**
 * Stand-in for the Sina Weibo SDK's SsoHandler (obfuscated com.sina.weibo.sdk.a.a.a): Weibo
 * sign-in. There is no Weibo app or web page here: authorize answers with the account the run
 * hands it in the system properties stub.weibo.uid and stub.weibo.token (a sign-in valid for one
 * day), or with a cancel when either is missing. The answer is posted to the main thread, as the
 * SDK delivers it after its own screen closes.
 */
public class a_2 {
    private final Activity activity;
    private final com.sina.weibo.sdk.a.a_2 authInfo;

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /** authorize */
    public void a(final c_2 listener) {
        final String uid = System.getProperty("stub.weibo.uid");
        final String token = System.getProperty("stub.weibo.token");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
                    listener.a();
                    return;
                }
                Bundle values = new Bundle();
                values.putString("uid", uid);
                values.putString("access_token", token);
                values.putString("expires_in", "86400");
                listener.a(values);
            }
        });
    }

    /** authorizeCallBack: the stand-in opens no screen, so no result is waiting here. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
