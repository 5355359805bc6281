package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.feature.bind.PhoneBindListener;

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
	public void onGetUserInfoStart() {
		owner.showLoading();
	}

	@Override
	public void onGetUserInfoSuccess(UserInfo2 userInfo, String unionid,
			String openid) {
		owner.thirdPartName = userInfo.getNickname();
		owner.thirdPartUid = unionid;
		owner.thirdPartAvatar = userInfo.getGender();
		owner.thirdPartToken = userInfo.getAvatarUrl();
		
		owner.loginType = 6;

		owner.thirdPartUnionId = openid;
		owner.pendingUser = userInfo;
		
		App.thirdPartAvatarUrl = userInfo.getAvatarUrl();
		App.currentAccount.setLoginType(owner.loginType);

		owner.sendThirdPartLoginBroadcast(6, owner.thirdPartUid, owner.thirdPartUnionId);
		owner.reportLoginEvent("weixin", "7");
	}

	@Override
	public void onGetUserInfoFail() {
		owner.hideLoading();
		owner.reportLoginEvent("weixin", "6");
	}

	@Override
	public void onGetUserInfoNetFailed() {
		owner.hideLoading();
		owner.reportLoginEvent("weixin", "6");
	}

	@Override
	public void onGetUserInfoCancel() {
		owner.hideLoading();
		owner.reportLoginEvent("weixin", "8");
	}
}
