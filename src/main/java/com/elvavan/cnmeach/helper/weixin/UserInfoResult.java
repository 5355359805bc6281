/*
 * Parses the JSON from WeChat's user-info reply into public profile fields and an AuthErrorCode
 * status. UserInfoTask reads this status to choose between onUserInfo and onUserInfoFailed.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.util.Log;

import org.json.JSONObject;

/**
 * 微信用户信息解析结果
 */
public class UserInfoResult {
    public int errCode;
    public String errMsg;
    public String openId;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String headImgUrl;
    public String unionId;
    final WeixinPayManager owner;

    public AuthErrorCode errorCode;

    /**
     * ERR_OTHER is only the starting value; each parseFrom path sets its own status.
     */
    public UserInfoResult(WeixinPayManager owner) {
        this.owner = owner;
        errorCode = AuthErrorCode.ERR_OTHER;
    }

    public void parseFrom(String content) {
        // Null or empty text becomes ERR_JSON; UserInfoTask handles an empty HTTP body before it
        // calls this.
        if (null == content || content.length() <= 0) {
            Log.e("MicroMsg.SDKSample.PayActivity", "parseFrom fail, content is null");
            errorCode = AuthErrorCode.ERR_JSON;
            return;
        }
        try {
            JSONObject json = new JSONObject(content);
            // openid picks the success branch. After that, sex, nickname, province, headimgurl,
            // city and unionid must all be present, or the catch turns the ERR_OK just set into
            // ERR_JSON, with the earlier fields already filled.
            if (json.has("openid")) {
                openId = json.getString("openid");
                // UserInfoTask maps a sex of 1 to male and any other number to female.
                sex = json.getInt("sex");
                errorCode = AuthErrorCode.ERR_OK;
                nickname = json.getString("nickname");
                province = json.getString("province");
                headImgUrl = json.getString("headimgurl");
                city = json.getString("city");
                unionId = json.getString("unionid");
                System.out.println("if() " + unionId);
            } else {
                // An error reply must carry errcode and errmsg; if either is missing, the catch
                // still leaves ERR_JSON.
                errCode = json.getInt("errcode");
                errMsg = json.getString("errmsg");
                errorCode = AuthErrorCode.ERR_JSON;
            }

        } catch (Exception e) {
            errorCode = AuthErrorCode.ERR_JSON;
        }
    }
}
