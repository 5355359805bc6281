/*
 * Parses a WeChat user-info JSON reply into public profile fields and a PayErrorCode status. The
 * parsing rules are the same as in UserInfoResult; only the type of the status differs.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.util.Log;

import org.json.JSONObject;

public class UserInfoParseResult {
    public PayErrorCode errorCode;
    public int errCode;
    public String errMsg;
    public String openId;
    public String nickname;
    public int sex;
    public String province;
    public String headImgUrl;
    public String city;
    public String unionId;
    final WeixinPayManager owner;

    /**
     * ERR_OTHER is the status before parseFrom runs; each parseFrom path replaces it.
     */
    public UserInfoParseResult(WeixinPayManager owner) {
        this.owner = owner;
        errorCode = PayErrorCode.ERR_OTHER;
    }


    public void parseFrom(String content) {
        if (null == content || content.length() <= 0) {
            Log.e("MicroMsg.SDKSample.PayActivity", "parseFrom fail, content is null");
            errorCode = PayErrorCode.ERR_JSON;
            return;
        }
        try {
            JSONObject json = new JSONObject(content);
            // openid picks the success branch. After that, sex, nickname, province, headimgurl,
            // city and unionid must all be present, or the catch turns the ERR_OK just set into
            // ERR_JSON, leaving the fields read so far filled in.
            if (json.has("openid")) {
                openId = json.getString("openid");
                // sex is read with getInt, so it must be numeric in the reply.
                sex = json.getInt("sex");
                errorCode = PayErrorCode.ERR_OK;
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
                errorCode = PayErrorCode.ERR_JSON;
            }

        } catch (Exception e) {
            errorCode = PayErrorCode.ERR_JSON;
        }
    }
}
