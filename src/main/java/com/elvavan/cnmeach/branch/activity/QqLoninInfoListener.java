/*
 * Parses the QQ profile response into NewPageLonin's third-party fields, then requests the type-5
 * third-party login with the owner's uid.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;

class QqLoninInfoListener implements LoginCallback {
	final NewPageLonin owner;

	QqLoninInfoListener(NewPageLonin login) {
		this.owner = login;
	}

	@Override
	public void onComplete(JSONObject response, Object extra) {
		try {
			owner.thirdPartNickname = response.getString("nickname");
			// The uid comes from the auth object's openid rather than the response.
			owner.thirdPartUid = owner.tencentAuth.getOpenId();

			String gender = response.getString("gender");

			// Only the exact male string gives "male"; every other value, empty included, gives
			// "female".
			if ("男".equals(gender)) {
				gender = "male";
			} else {
				gender = "female";
			}

			owner.thirdPartGender = gender;

			String figureurl_qq_1 = response.getString("figureurl_qq_1");
			// A non-empty URL has its backslashes removed; the result goes both to thirdPartExtra
			// and to App.thirdPartAvatarUrl.
			if (!TextUtils.isEmpty(figureurl_qq_1)) {
				figureurl_qq_1 = figureurl_qq_1.replace("\\", "");
			}
			owner.thirdPartExtra = figureurl_qq_1;

			App.thirdPartAvatarUrl = figureurl_qq_1;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		owner.requestThirdPartLoginByUid(5, owner.thirdPartUid);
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
