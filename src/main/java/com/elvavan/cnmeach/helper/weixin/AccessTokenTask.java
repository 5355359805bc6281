/*
 * First sign-in step after WeChat returns an auth code. In the background it requests an access
 * token for that code; back on the UI thread it either starts UserInfoTask with the token and
 * openId, or reports onUserInfoFailed to the manager's login listener.
 */
package com.elvavan.cnmeach.helper.weixin;

import net.calnovan.ServerSetting;

import android.util.Log;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

/**
 * 发起获取用户信息
 */
class AccessTokenTask extends BackgroundTask<Void, Void, AccessTokenResult> {
    private String code;

    final WeixinPayManager owner;

    public AccessTokenTask(WeixinPayManager owner, String code) {
        super();
        this.owner = owner;
        this.code = code;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(AccessTokenResult result) {
        if (result.errorCode == AuthErrorCode.ERR_OK) {
            Log.d("MicroMsg.SDKSample.PayActivity", "onPostExecute, accessToken received");
            new UserInfoTask(owner, result.accessToken, result.openId).execute();
        } else {
            // The listener is read when the task finishes, so if release cleared it in the
            // meantime, no callback is made.
            if (owner.loginListener != null) {
                owner.loginListener.onUserInfoFailed();
            }
        }
    }

    @Override
    protected AccessTokenResult doInBackground(Void... params) {
        AccessTokenResult result = new AccessTokenResult(owner);
        String url = ServerSetting.url(String.format("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code&appid=%s&secret=%s&code=%s", owner.appId, "YOUR_APP_SECRET", code));
        Log.d("MicroMsg.SDKSample.PayActivity", "get access token");
        // A null or empty body is marked ERR_HTTP and skips parsing.
        byte[] buf = HttpUtil.httpGet(url);
        if (buf == null || buf.length == 0) {
            result.errorCode = AuthErrorCode.ERR_HTTP;
            return result;
        }
        // new String(buf) decodes the reply with the platform's default charset.
        String content = new String(buf);
        result.parseFrom(content);
        return result;
    }
}
