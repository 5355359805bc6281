/*
 * After QQ authorization, stores the JSON nickname and the open id from qqLoginManager on the
 * activity, then starts a type-5 third-party login. The success, error and cancel callbacks do
 * nothing.
 */
package com.elvavan.cnmeach.activity;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;

class BindPhoneQQLoginCallback implements LoginCallback {
    final BindPhoneActivity activity;
    BindPhoneQQLoginCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(JSONObject jSON, Object extra) {
        String nickname = "";
        try {
            // If "nickname" is missing, getString throws before the uid is set. The login below
            // still runs with the earlier thirdPartUid.
            nickname = jSON.getString("nickname");
            this.activity.thirdPartNickname = nickname;
            activity.thirdPartUid = activity.qqLoginManager.getOpenId();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.sendThirdPartLogin(5, this.activity.thirdPartUid);
    }
}
