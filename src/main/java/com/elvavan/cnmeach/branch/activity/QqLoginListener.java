/*
 * Parses the QQ profile response into NewPageLoginHaiWai's third-party fields, then sends the
 * type-5 third-party broadcast with the owner's uid.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;

class QqLoginListener implements LoginCallback {
	final NewPageLoginHaiWai owner;
	QqLoginListener(NewPageLoginHaiWai login) {
		this.owner = login;
	}

	@Override
	public void onComplete(JSONObject response, Object extra) {
		try {
			owner.nickname = response.getString("nickname");
			// The uid is the QQ manager's openid, not a value from the response.
			owner.thirdPartyUid = owner.qqManager.getOpenId();

			String gender = response.getString("gender");

			// Only the exact male string maps to "male"; any other value becomes "female".
			if ("男".equals(gender)) {
				gender = "male";
			} else {
				gender = "female";
			}

			owner.extraText = gender;
			
			String figureurl_qq_1 = response.getString("figureurl_qq_1");
			// Backslashes are stripped from a non-empty URL; the same value is stored on the owner
			// and in App.thirdPartAvatarUrl.
			if(!TextUtils.isEmpty(figureurl_qq_1)){
				figureurl_qq_1 = figureurl_qq_1.replace("\\", "");
			}
			owner.avatarUrl = figureurl_qq_1;
			App.thirdPartAvatarUrl = figureurl_qq_1;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		owner.sendThirdPartyBroadcast(5, owner.thirdPartyUid);
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(int errorCode, String errorMessage) {

	}
}
