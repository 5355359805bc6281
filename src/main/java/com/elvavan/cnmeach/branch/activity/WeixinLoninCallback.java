/*
 * Handles WeChat login results for NewPageLonin: authorization shows loading, received user info
 * fills the owner's third-party fields and requests a type-6 login, and each failure path hides
 * loading and reports a weixin event.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;

import net.dalrira.UserInfo2;

/**
 * 微信登陆返回
 */
class WeixinLoninCallback implements PhoneBindListener {
	final NewPageLonin owner;

	WeixinLoninCallback(NewPageLonin login) {
		this.owner = login;
	}

	@Override
	public void onAuthorized() {
		owner.showLoading();
	}

	@Override
	public void onUserInfo(UserInfo2 userInfo, String unionid,
			String openid) {
		owner.thirdPartNickname = userInfo.getNickname();
		// thirdPartUid holds the unionid argument and thirdPartUnionId holds openid;
		// requestThirdPartLogin gets them in that order.
		owner.thirdPartUid = unionid;
		owner.thirdPartGender = userInfo.getGender();
		// thirdPartExtra holds the avatar URL here, while gender goes to thirdPartGender.
		owner.thirdPartExtra = userInfo.getAvatarUrl();
		
		owner.thirdPartLoginType = 6;

		owner.thirdPartUnionId = openid;
		owner.pendingUser = userInfo;
		
		App.thirdPartAvatarUrl = userInfo.getAvatarUrl();
		// The current account's login type becomes 6 before the login request goes out.
		App.currentAccount.setLoginType(owner.thirdPartLoginType);

		owner.requestThirdPartLogin(6, owner.thirdPartUid, owner.thirdPartUnionId);
		owner.reportLoginEvent("weixin", "7");
	}

	@Override
	public void onUserInfoFailed() {
		owner.hideLoading();
		// Failed info and denial both report "6"; cancel reports "8".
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
