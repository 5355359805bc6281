// Stand-in for the WeChat SDK's WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory. WeChat payment is a service that is not rebuilt:
 * there is no WeChat app here, so getWXAppSupportAPI() answers 0 and a payment request is not
 * sent (false); nothing is ever paid. A sign-in (SendAuth.Req) is answered the way WeChat's answer
 * reaches the app (a SendAuth.Resp posted on EventBus, on the main thread): with the authorization
 * code the run sets in the system property stub.weixin.code, or as cancelled by the user when it
 * sets none.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    static final class Api implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq request) {
            if (!(request instanceof SendAuth.Req)) {
                return false;
            }
            final SendAuth.Resp resp = new SendAuth.Resp();
            String code = System.getProperty("stub.weixin.code");
            if (code != null && code.length() > 0) {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = code;
            } else {
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    de.greenrobot.event.EventBus.getDefault().post(resp);
                }
            });
            return true;
        }
    }
}
