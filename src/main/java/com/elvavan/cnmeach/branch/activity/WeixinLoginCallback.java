/*
 * Handles WeChat login results for NewPageLoginHaiWai: authorization shows loading, received user
 * info is stored on the owner and sent as a type-6 third-party login, and each failure path hides
 * loading and reports a weixin event.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;

import net.dalrira.UserInfo2;

/**
 * 微信登陆返回
 */
class WeixinLoginCallback implements PhoneBindListener {
	final NewPageLoginHaiWai owner;
	WeixinLoginCallback(NewPageLoginHaiWai login) {
		this.owner = login;
	}

	@Override
	public void onAuthorized() {
		owner.showLoading();
	}

	@Override
	public void onUserInfo(UserInfo2 userInfo, String unionid,
			String openid) {
		owner.nickname = userInfo.getNickname();
		// The uid field takes the unionid argument while thirdPartyUnionId takes openid; both go
		// to sendThirdPartyLogin in that order.
		owner.thirdPartyUid = unionid;
		owner.extraText = userInfo.getGender();
		owner.avatarUrl = userInfo.getAvatarUrl();
		owner.loginType = 6;

		owner.thirdPartyUnionId = openid;
		owner.userInfo = userInfo;

		App.thirdPartAvatarUrl = userInfo.getAvatarUrl();
		// The current account's login type becomes 6 before the login request is sent.
		App.currentAccount.setLoginType(owner.loginType);

		owner.sendThirdPartyLogin(6, owner.thirdPartyUid, owner.thirdPartyUnionId);

		owner.reportLoginEvent("weixin", "7");
	}

	@Override
	public void onUserInfoFailed() {
		owner.hideLoading();
		// Failed info and denial both report code "6"; cancel reports "8".
		owner.reportLoginEvent("weixin", "6");
	}

	@Override
	public void onDenied() {
		owner.hideLoading();
		owner.reportLoginEvent("weixin", "6");
	}

	@Override
	public void onCancel() {
		owner.hideLoading();
		owner.reportLoginEvent("weixin", "8");
	}
}
