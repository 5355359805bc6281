/*
 * Callback for the third-party login started from the login screen: success requests the user's
 * info and records third-party type 5, while an error still sends the type 5 broadcast with the
 * current uid and shows the failure toast.
 */
package com.elvavan.cnmeach.activity;

import org.json.JSONObject;

import qqauth.LoginCallback;

class LoginRetryCallback implements LoginCallback {
    final PageLogin loginActivity;

    LoginRetryCallback(PageLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onSuccess() {
        loginActivity.requestUserInfo();
        loginActivity.thirdPartyType = 5;
    }

    @Override
    public void onError(int errorCode, String msg) {
        loginActivity.sendThirdPartyBroadcast(5, loginActivity.thirdPartyUid);
        loginActivity.runOnUiThread(new LoginFailToastRunnable(this));
    }

    @Override
    public void onComplete(JSONObject json, Object extra) { }
}
