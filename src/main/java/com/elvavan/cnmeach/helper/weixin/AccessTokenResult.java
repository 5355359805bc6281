/*
 * Parses the JSON from WeChat's OAuth access-token reply into public fields and an AuthErrorCode
 * status, which AccessTokenTask checks before going on to fetch the user's profile.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.util.Log;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

import org.json.JSONObject;

/**
 * 用于保存获得的授权信息
 */
class AccessTokenResult {
    public int errCode;
    public String errMsg;

    /**
     * 令牌
     */
    public String accessToken;

    /**
     * 有效期
     */
    public int expiresIn;

    public String openId;
    final WeixinPayManager owner;

    public AuthErrorCode errorCode;

    /**
     * The status starts as ERR_OTHER, and each path through parseFrom replaces it.
     */
    AccessTokenResult(WeixinPayManager owner) {
        this.owner = owner;
        errorCode = AuthErrorCode.ERR_OTHER;
    }

    public void parseFrom(String content) {
        // Null or empty text counts as a JSON failure; the caller sets the HTTP failure itself
        // before it gets here.
        if (null == content || content.length() <= 0) {
            Log.e("MicroMsg.SDKSample.PayActivity", "parseFrom fail, content is null");
            errorCode = AuthErrorCode.ERR_JSON;
            return;
        }

        try {
            JSONObject json = new JSONObject(content);
            // The presence of access_token alone picks the success branch; if expires_in or openid
            // is then missing, the getter throws and the catch turns the ERR_OK already set into
            // ERR_JSON.
            if (json.has("access_token")) { // success case
                accessToken = json.getString("access_token");
                expiresIn = json.getInt("expires_in");
                errorCode = AuthErrorCode.ERR_OK;
                openId = json.getString("openid");
                LogUtil.trace("access_token received openId " + openId);
            } else {
                // An error reply must carry errcode and errmsg; if either is missing, the catch
                // still leaves ERR_JSON.
                errCode = json.getInt("errcode");
                errMsg = json.getString("errmsg");
                errorCode = AuthErrorCode.ERR_JSON;
                Log.e("MicroMsg.SDKSample.PayActivity", "请求登陆授权· errcode "
                        + errCode + " errmsg " + errMsg);
            }

        } catch (Exception e) {
            errorCode = AuthErrorCode.ERR_JSON;
        }
    }
}
