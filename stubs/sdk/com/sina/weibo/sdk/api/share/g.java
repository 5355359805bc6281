// Stand-in for the Sina Weibo SDK's IWeiboShareAPI (obfuscated com.sina.weibo.sdk.api.share.g), made by p.a(Context, appKey).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Sina Weibo SDK's IWeiboShareAPI (obfuscated com.sina.weibo.sdk.api.share.g),
 * made by p.a(Context, appKey).
 */
public interface g {
    /** registerApp */
    boolean b();

    /** isWeiboAppInstalled */
    boolean a();

    /** handleWeiboResponse */
    boolean a(Intent intent, f handler);

    /** sendRequest */
    boolean a(Activity activity, j request, com.sina.weibo.sdk.a.a_2 authInfo, String token,
              com.sina.weibo.sdk.a.c_2 listener);
}
