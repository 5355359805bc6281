// Stand-in for the WeChat SDK's BaseResp.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseResp: errCode of an answer from WeChat, with the ErrCode
 * values the app switches on (WeChat's published codes).
 */
public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
