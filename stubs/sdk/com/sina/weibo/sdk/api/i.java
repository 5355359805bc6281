// Stand-in for the Sina Weibo SDK's WeiboMultiMessage (obfuscated com.sina.weibo.sdk.api.i).
package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's WeiboMultiMessage (obfuscated com.sina.weibo.sdk.api.i):
 * a (text part) and b (image part) of a share.
 */
public class i {
    public TextObject a;
    public ImageObject b;
}
