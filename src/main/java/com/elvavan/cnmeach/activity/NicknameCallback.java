/*
 * Handles the user-info response of the third-party login: reads "nickname" from the JSON and the
 * open id from the activity's auth object, then sends the type 5 third-party broadcast. Only
 * onComplete acts.
 */
package com.elvavan.cnmeach.activity;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;

class NicknameCallback implements LoginCallback {
    final PageLogin loginActivity;

    NicknameCallback(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onSuccess() { }

    @Override
    public void onError(int errorCode, String msg) { }

    @Override
    public void onComplete(JSONObject json, Object extra) {
        try {
            // A missing "nickname" throws before the uid is read, but the broadcast is still sent
            // with whatever uid the activity already held.
            loginActivity.thirdPartyNickname = json.getString("nickname");
            loginActivity.thirdPartyUid = loginActivity.thirdPartyAuth.getOpenId();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loginActivity.sendThirdPartyBroadcast(5,
                loginActivity.thirdPartyUid);
    }
}
