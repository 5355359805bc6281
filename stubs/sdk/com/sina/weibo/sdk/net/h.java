// Stand-in for the Sina Weibo SDK's RequestListener (obfuscated com.sina.weibo.sdk.net.h).
package com.sina.weibo.sdk.net;

/**
 * Stand-in for the Sina Weibo SDK's RequestListener (obfuscated com.sina.weibo.sdk.net.h):
 * a(String) receives the response text, a(WeiboException) the failure.
 */
public interface h {
    void a(String response);

    void a(com.sina.weibo.sdk.c.c_2 exception);
}
