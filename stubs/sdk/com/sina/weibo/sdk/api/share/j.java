// Stand-in for the Sina Weibo SDK's SendMultiMessageToWeiboRequest (obfuscated com.sina.weibo.sdk.api.share.j).
package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's SendMultiMessageToWeiboRequest (obfuscated
 * com.sina.weibo.sdk.api.share.j): a (transaction id) and c (the message to share).
 */
public class j {
    public String a;
    public com.sina.weibo.sdk.api.i c;
}
