/*
 * Handles Sina Weibo login callbacks for NewPageLoginHaiWai: cancel and error only log and report
 * a sina event, while loaded user data fills the owner's third-party fields, sets login type 4 and
 * sends the type-4 third-party broadcast.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.d.a.a_2;

import sina.WeiboLoginCallback;

/**
 * 新浪微博登陆
 */
class SinaLoginAuthListener implements WeiboLoginCallback {
	final NewPageLoginHaiWai owner;
	SinaLoginAuthListener(NewPageLoginHaiWai login) {
		this.owner = login;
	}

	@Override
	public void onCancel() {
		LogUtil.trace("新浪微博--onAuthAuccess");
		// Cancel reports code "6" here and error reports "8".
		owner.reportLoginEvent("sina", "6");
	}

	@Override
	public void onAuthSuccess(b_2 error) {
	}

	@Override
	public void onError() {
		LogUtil.trace("新浪微博--onAuthAuccess");
		owner.reportLoginEvent("sina", "8");
	}

	@Override
	public void onDataLoaded(a_2 userInfo) {
		owner.reportLoginEvent("sina", "7");
		LogUtil.trace("新浪微博--onAuthAuccess");

		// The fields are copied to the owner before the broadcast, so it carries this uid; the
		// value stored as avatarUrl is also written to App.thirdPartAvatarUrl.
		owner.thirdPartyUid = userInfo.a;
		owner.nickname = userInfo.c;
		owner.extraText = userInfo.n;
		owner.loginType = 4;
		owner.avatarUrl = userInfo.B;

		App.thirdPartAvatarUrl = userInfo.B;
		owner.sendThirdPartyBroadcast(4, owner.thirdPartyUid);
	}
}
