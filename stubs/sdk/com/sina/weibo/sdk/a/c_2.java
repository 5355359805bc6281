// Stand-in for the Sina Weibo SDK's WeiboAuthListener (obfuscated com.sina.weibo.sdk.a.c).
package com.sina.weibo.sdk.a;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK's WeiboAuthListener (obfuscated com.sina.weibo.sdk.a.c):
 * a(Bundle) is the completed sign-in, a() the cancel, a(WeiboException) the failure.
 */
public interface c_2 {
    void a(Bundle values);

    void a();

    void a(com.sina.weibo.sdk.c.c_2 exception);
}
