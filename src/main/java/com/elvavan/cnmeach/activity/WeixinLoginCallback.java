package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PhoneBindListener;

import net.dalrira.UserInfo2;

/**
 * @Title: WeixinLoginCallback.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Callback for WeChat login process
 */
class WeixinLoginCallback implements PhoneBindListener {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;

  /**
   * Constructs a WeixinLoginCallback
   *
   * @param activity GetAccountActivity instance
   */
  WeixinLoginCallback(GetAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when binding starts
   */
  @Override
  public void onAuthorized() {
    this.activity.showLoading();
  }

  /**
   * Called when binding succeeds
   *
   * @param userInfo UserInfo2 instance
   * @param openId  openid from WeChat
   * @param sessionKey access token/session key information
   */
  @Override
  public void onUserInfo(UserInfo2 userInfo, String openId, String sessionKey) {
    // All fields are filled before startLogin, which receives openId and accessToken from them.
    // Login type 6 is the one the account receiver reports as "weixin".
    this.activity.thirdPartName = userInfo.getNickname();
    this.activity.thirdPartUid = openId;
    this.activity.gender = userInfo.getGender();
    this.activity.avatarUrl = userInfo.getAvatar();
    this.activity.loginType = 6;
    this.activity.thirdPartUnionId = sessionKey;
    this.activity.userInfo = userInfo;
    App.thirdPartAvatarUrl = userInfo.getAvatar();
    App.currentAccount.setLoginType(this.activity.loginType);
    this.activity.sendThirdPartLoginBroadcast(6, this.activity.thirdPartUid, this.activity.thirdPartUnionId);
    // Step "7" marks success. Failure and error report "6", and cancel reports "8", the same codes
    // QqLoginCallback uses.
    this.activity.reportLoginStep("weixin", "7");
  }

  /**
   * Called when binding fails
   */
  @Override
  public void onUserInfoFailed() {
    this.activity.hideLoading();
    this.activity.reportLoginStep("weixin", "6");
  }


  /**
   * Called when binding ends with an error
   */
  @Override
  public void onDenied() {
    this.activity.hideLoading();
    this.activity.reportLoginStep("weixin", "6");
  }

  /**
   * Called when binding is cancelled
   */
  @Override
  public void onCancel() {
    this.activity.hideLoading();
    this.activity.reportLoginStep("weixin", "8");
  }
}
