/*
 * Receives WeChat sign-in outcomes from WeixinPayManager and its tasks, ending with the user's
 * profile or a failure.
 */
package com.elvavan.cnmeach.helper.weixin;

import net.dalrira.UserInfo2;

public interface PhoneBindListener {
    void onAuthorized();

    void onDenied();

    void onCancel();

    void onUserInfo(UserInfo2 userInfo, String openId, String unionId);

    void onUserInfoFailed();
}
