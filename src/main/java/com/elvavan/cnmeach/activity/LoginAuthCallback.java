/*
 * Handles a qqauth login result for the bind-phone activity. On success it asks for basic user
 * info and sets thirdPartType to 5. On error it still sends a type-5 third-party login with the
 * stored uid, then posts a failure toast to the UI thread. Cancel and complete do nothing.
 */
package com.elvavan.cnmeach.activity;

import org.json.JSONObject;

import qqauth.LoginCallback;

class LoginAuthCallback implements LoginCallback {
    final BindPhoneActivity activity;
    LoginAuthCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.requestSimpleUserInfo();
        this.activity.thirdPartType = 5;
    }

    @Override
    public void onError(int code, String message) {
        activity.sendThirdPartLogin(5, activity.thirdPartUid);
        this.activity.runOnUiThread(new ShowLoginFailToast(this));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(JSONObject jSON, Object extra) {
    }
}
