// Stand-in for the WeChat SDK's IWXAPI, made by WXAPIFactory.createWXAPI.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's IWXAPI, made by WXAPIFactory.createWXAPI.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** The API level of the installed WeChat app, 0 when there is none. */
    int getWXAppSupportAPI();

    /** Hands a request (a payment, a sign-in) to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq request);
}
