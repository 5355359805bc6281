// Stand-in for the Sina Weibo SDK's BaseResponse (obfuscated com.sina.weibo.sdk.api.share.c).
package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's BaseResponse (obfuscated com.sina.weibo.sdk.api.share.c):
 * b is the error code of a share (0 done, 1 cancelled, 2 failed).
 */
public class c_2 {
    public int b;
}
