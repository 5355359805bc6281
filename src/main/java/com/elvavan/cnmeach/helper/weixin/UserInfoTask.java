/*
 * Second sign-in step. With the access token and openId from AccessTokenTask, it fetches the
 * user's WeChat profile in the background. Back on the UI thread it copies nickname, province,
 * city, avatar and gender into a new UserInfo2 and passes it, with openId and unionId, to the
 * manager's login listener, or reports onUserInfoFailed when the fetch or the parse failed.
 */
package com.elvavan.cnmeach.helper.weixin;

import net.calnovan.ServerSetting;

import android.util.Log;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.UserInfo2;

class UserInfoTask extends BackgroundTask<Void, Void, UserInfoResult> {
    private String accessToken;
    private String openId;

    final WeixinPayManager owner;

    public UserInfoTask(WeixinPayManager owner, String accessToken, String openId) {
        super();
        this.owner = owner;
        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(UserInfoResult result) {
        if (result.errorCode == AuthErrorCode.ERR_OK) {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.setNickname(result.nickname);
            userInfo2.setProvince(result.province);
            userInfo2.setCity(result.city);
            userInfo2.setAvatar(result.headImgUrl);
            // A sex of 1 becomes "male"; 0, 2 or any other value becomes "female".
            userInfo2.setGender(result.sex == 1 ? "male" : "female");
            if (owner.loginListener != null) {
                // The openId passed on here is the one read from the reply, not the one the task
                // was built with.
                owner.loginListener.onUserInfo(userInfo2, result.openId, result.unionId);
            }
        } else {
            if (owner.loginListener != null) {
                owner.loginListener.onUserInfoFailed();
            }
        }
    }

    @Override
    protected UserInfoResult doInBackground(Void... params) {
        UserInfoResult result = new UserInfoResult(owner);
        String url = ServerSetting.url(String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId));
        Log.d("MicroMsg.SDKSample.PayActivity", "获取用户信息");
        byte[] buf = HttpUtil.httpGet(url);
        // A null or empty body is marked ERR_HTTP without parsing, which leads to
        // onUserInfoFailed.
        if (buf == null || buf.length == 0) {
            result.errorCode = AuthErrorCode.ERR_HTTP;
            return result;
        }
        String content = new String(buf);
        result.parseFrom(content);
        return result;
    }
}
