// Stand-in for the Alipay SDK's APAuthInfo.
package com.alipay.sdk.auth;

/**
 * Stand-in for the Alipay SDK's APAuthInfo: app id, product id, redirect URI and partner id of a
 * fast-login authorization.
 */
public class APAuthInfo {
    final String appId;
    final String productId;
    final String redirectUri;
    final String pid;

    public APAuthInfo(String appId, String productId, String redirectUri, String pid) {
        this.appId = appId;
        this.productId = productId;
        this.redirectUri = redirectUri;
        this.pid = pid;
    }
}
