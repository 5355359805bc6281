// Stand-in for the Sina Weibo SDK's WeiboShareSDK (obfuscated com.sina.weibo.sdk.api.share.p).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Sina Weibo SDK's WeiboShareSDK (obfuscated com.sina.weibo.sdk.api.share.p):
 * a(Context, appKey) is createWeiboAPI. Sharing to Weibo is a service that is not rebuilt: the
 * Weibo app is not installed here, so a() answers false, a share request is not sent (false) and
 * no share response ever comes back.
 */
public class p {
    public static g a(Context context, String appKey) {
        return new ShareApi();
    }

    static class ShareApi implements g {
        @Override
        public boolean b() {
            return true;
        }

        @Override
        public boolean a() {
            return false;
        }

        @Override
        public boolean a(Intent intent, f handler) {
            return false;
        }

        @Override
        public boolean a(Activity activity, j request, com.sina.weibo.sdk.a.a_2 authInfo, String token,
                         com.sina.weibo.sdk.a.c_2 listener) {
            return false;
        }
    }
}
