// Stand-in for the Sina Weibo SDK's IWeiboHandler.Response (obfuscated com.sina.weibo.sdk.api.share.f).
package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's IWeiboHandler.Response (obfuscated
 * com.sina.weibo.sdk.api.share.f): a(BaseResponse) is onResponse.
 */
public interface f {
    void a(c_2 response);
}
