// Stand-in for the Sina Weibo SDK's UsersAPI (obfuscated com.sina.weibo.sdk.d.c).
package com.sina.weibo.sdk.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.net.h;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sina Weibo SDK's UsersAPI (obfuscated com.sina.weibo.sdk.d.c). a(uid, listener)
 * stands for users/show: it answers, on the main thread, with the profile of the signed-in stand-in
 * account (id, screen_name "weibo_" + uid, gender "m", no avatar) and the token it was built with,
 * or with a WeiboException when the token is not valid.
 */
public class c_2 {
    private final b_2 accessToken;

    public c_2(Context context, String appKey, b_2 accessToken) {
        this.accessToken = accessToken;
    }

    /** show */
    public void a(final long uid, final h listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || !accessToken.a()) {
                    listener.a(new com.sina.weibo.sdk.c.c_2("invalid access token"));
                    return;
                }
                try {
                    JSONObject user = new JSONObject();
                    user.put("id", String.valueOf(uid));
                    user.put("screen_name", "weibo_" + uid);
                    user.put("gender", "m");
                    user.put("avatar_large", "");
                    user.put("access_token", accessToken.c());
                    listener.a(user.toString());
                } catch (JSONException e) {
                    listener.a(new com.sina.weibo.sdk.c.c_2(e.getMessage()));
                }
            }
        });
    }
}
