/*
 * Receives the WeChat authorization steps for BindPhoneActivity. Authorization shows loading,
 * while denial, cancel and user-info failure hide it. A user-info result fills the third-party
 * fields and sends a type-6 login.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;

class BindPhoneWeixinListener implements PhoneBindListener {
    final BindPhoneActivity activity;

    BindPhoneWeixinListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        activity.showLoading();
    }

    @Override
    public void onUserInfo(net.dalrira.UserInfo2 info, String token, String icon) {
        activity.thirdPartNickname = info.getNickname();
        // The token serves as the third-party uid passed to the login, and icon is kept as the
        // extra.
        activity.thirdPartUid = token;
        activity.thirdPartGender = info.getGender();
        activity.thirdPartAvatar = info.getAvatar();
        activity.thirdPartType = 6;
        activity.thirdPartExtra = icon;
        activity.userInfo = info;
        // The avatar URL is also copied app-wide, and the login type is set on the current account
        // before the login is sent.
        App.thirdPartAvatarUrl = info.getAvatar();
        App.currentAccount.setLoginType(activity.thirdPartType);
        activity.sendThirdPartLogin(6, activity.thirdPartUid);
    }

    @Override
    public void onDenied() {
        activity.hideLoading();
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
    }

    @Override
    public void onUserInfoFailed() {
        activity.hideLoading();
    }
}
