/*
 * Handles the Weibo login callbacks. Cancel and error only log and report the event codes "6" and
 * "8", while loaded data reports "7" and continues the third-party login with type 4.
 * onAuthSuccess does nothing.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.d.a.a_2;
import sina.WeiboLoginCallback;

/**
 * 新浪微博认证监听器
 * 实现 WeiboLoginCallback 接口，处理新浪微博的认证回调
 */
class LoginSinaAuthListener implements WeiboLoginCallback {
    final PageLogin loginPage;

    LoginSinaAuthListener(PageLogin login) {
        loginPage = login;
    }

    @Override
    public void onAuthSuccess(b_2 exception) {
    }

    @Override
    public void onCancel() {
        LogUtil.trace("新浪微博--onAuthAuccess");
        loginPage.reportLoginEvent("sina", "6");
    }

    @Override
    public void onError() {
        LogUtil.trace("新浪微博--onAuthAuccess");
        loginPage.reportLoginEvent("sina", "8");
    }

    /**
     * 收到新浪微博用户信息后调用，保存第三方账号信息并继续登录
     * @param userInfo 新浪微博用户信息对象，包含用户的基本信息
     */
    @Override
    public void onDataLoaded(a_2 userInfo) {
        loginPage.reportLoginEvent("sina", "7");
        LogUtil.trace("新浪微博--onAuthAuccess");
        loginPage.thirdPartyUid = userInfo.a;
        loginPage.thirdPartyNickname = userInfo.c;
        // Field n is rewritten in place on the passed object: "f" becomes "female", any other
        // value becomes "male", and the result is stored as the gender.
        if (userInfo.n.equals("f")) {
            userInfo.n = "female";
        } else {
            userInfo.n = "male";
        }
        loginPage.thirdPartyGender = userInfo.n;
        loginPage.thirdPartyType = 4;
        // Field B is stored both as the pending phone and in App.thirdPartyPhone before the
        // broadcast.
        loginPage.pendingPhone = userInfo.B;
        App.thirdPartyPhone = userInfo.B;
        loginPage.sendThirdPartyBroadcast(4, loginPage.thirdPartyUid);
    }
}
