/*
 * Receives third-party login results. Authorization shows the loading indicator, while failure,
 * cancel and denial each hide it again.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;
import net.dalrira.UserInfo2;

class LoginResultCallback implements PhoneBindListener {
	final PageLogin loginPage;

	LoginResultCallback(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void onAuthorized() {
		loginPage.showLoading();
	}

	@Override
	public void onUserInfo(UserInfo2 userInfo, String platform, String uid) {
		// On success, the user info is copied into the page's third-party fields with type 6. The
		// platform goes into thirdPartyUid and the uid into thirdPartyExtra. The phone is also set
		// on App.thirdPartyPhone, and the account's login type is set before the broadcast.
		loginPage.thirdPartyNickname = userInfo.getNickname();
		loginPage.thirdPartyUid = platform;
		loginPage.thirdPartyGender = userInfo.getGender();
		loginPage.pendingPhone = userInfo.getPhone();
		loginPage.thirdPartyType = 6;
		loginPage.thirdPartyExtra = uid;
		loginPage.loginInfo = userInfo;
		App.thirdPartyPhone = userInfo.getPhone();
		App.currentAccount.setLoginType(loginPage.thirdPartyType);
		loginPage.sendThirdPartyBroadcast(6, loginPage.thirdPartyUid);
	}

	@Override
	public void onUserInfoFailed() {
		loginPage.hideLoading();
	}

	@Override
	public void onCancel() {
		loginPage.hideLoading();
	}

	@Override
	public void onDenied() {
		loginPage.hideLoading();
	}
}
