// Stand-in for the Sina Weibo SDK's WeiboException (obfuscated com.sina.weibo.sdk.c.c).
package com.sina.weibo.sdk.c;

/**
 * Stand-in for the Sina Weibo SDK's WeiboException (obfuscated com.sina.weibo.sdk.c.c).
 */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
