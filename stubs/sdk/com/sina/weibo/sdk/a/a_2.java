// Stand-in for the Sina Weibo SDK's AuthInfo (obfuscated com.sina.weibo.sdk.a.a).
package com.sina.weibo.sdk.a;

import android.content.Context;

/**
 * Stand-in for the Sina Weibo SDK's AuthInfo (obfuscated com.sina.weibo.sdk.a.a): the app key,
 * redirect URL and scope handed to sign-in and share. The stand-in keeps them and sends nothing.
 */
public class a_2 {
    final Context context;
    final String appKey;
    final String redirectUrl;
    final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.context = context;
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
