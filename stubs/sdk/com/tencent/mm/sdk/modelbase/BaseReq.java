// Stand-in for the WeChat SDK's BaseReq.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq: a request the app hands to WeChat (IWXAPI.sendReq).
 */
public abstract class BaseReq {
    public String transaction;
}
