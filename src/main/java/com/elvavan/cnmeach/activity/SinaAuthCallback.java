/*
 * Takes the Weibo user profile into the bind-phone activity and starts a type-4 third-party login
 * with it. Error and cancel only log and report login steps 8 and 6 under sina.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.d.a.a_2;

import sina.WeiboLoginCallback;

class SinaAuthCallback implements WeiboLoginCallback {
    final BindPhoneActivity owner;
    SinaAuthCallback(BindPhoneActivity bindPhoneActivity) {
        this.owner = bindPhoneActivity;
    }

    @Override
    public void onAuthSuccess(b_2 error) {
    }

    @Override
    public void onDataLoaded(a_2 userInfo) {
        owner.reportLoginStep("sina", "7");
        LogUtil.trace("新浪微博--onAuthAuccess");
        // Profile fields are stored before the login is sent, so the login and the later user
        // broadcast can read them. The avatar is also copied into App.thirdPartAvatarUrl.
        this.owner.thirdPartUid = userInfo.a;
        this.owner.thirdPartNickname = userInfo.c;
        this.owner.thirdPartGender = userInfo.n;
        this.owner.thirdPartType = 4;
        this.owner.thirdPartAvatar = userInfo.B;
        App.thirdPartAvatarUrl = userInfo.B;
        this.owner.sendThirdPartLogin(4, this.owner.thirdPartUid);
    }

    @Override
    public void onError() {
        LogUtil.trace("新浪微博--onAuthAuccess");
        this.owner.reportLoginStep("sina", "8");
    }

    @Override
    public void onCancel() {
        LogUtil.trace("新浪微博--onAuthAuccess");
        this.owner.reportLoginStep("sina", "6");
    }
}
