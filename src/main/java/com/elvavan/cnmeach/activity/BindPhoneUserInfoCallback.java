package com.elvavan.cnmeach.activity;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;

/**
 * QQ user info for the bind/login page: the QQ nickname and open id are kept and the QQ login
 * (type 5) is sent, as PageLogin's NicknameCallback does.
 */
class BindPhoneUserInfoCallback implements LoginCallback {
	final BindPhoneActivity activity;

	BindPhoneUserInfoCallback(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(int errorCode, String msg) {
	}

	@Override
	public void onComplete(JSONObject json, Object extra) {
		try {
			activity.thirdPartNickname = json.getString("nickname");
			activity.thirdPartUid = activity.qqLoginManager.getOpenId();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.sendThirdPartLogin(5, activity.thirdPartUid);
	}
}
