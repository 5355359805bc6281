/*
 * Handles Sina Weibo login callbacks for NewPageLonin. Cancel, error and loaded-data outcomes each
 * report their own login event code, and loaded data goes on to start a third-party login.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.d.a.a_2;

import sina.WeiboLoginCallback;

class SinaAuthListener implements WeiboLoginCallback {
    final NewPageLonin this$0;

    SinaAuthListener(NewPageLonin this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCancel() {
        LogUtil.trace("\u65b0\u6d6a\u5fae\u535a--onAuthAuccess");
        // Cancel reports code 6, success reports 7 and error reports 8, so these three stay
        // distinct.
        this.this$0.reportLoginEvent("sina", "6");
    }

    /**
     * Nothing is done on this callback. Login goes forward only from onDataLoaded.
     */
    @Override
    public void onAuthSuccess(b_2 authError) {
    }

    @Override
    public void onError() {
        LogUtil.trace("\u65b0\u6d6a\u5fae\u535a--onAuthAuccess");
        this.this$0.reportLoginEvent("sina", "8");
    }

    @Override
    public void onDataLoaded(a_2 weibo) {
        // The success event is reported before any field is stored.
        this.this$0.reportLoginEvent("sina", "7");
        LogUtil.trace("\u65b0\u6d6a\u5fae\u535a--onAuthAuccess");
        // The profile fields and login type are stored before requestThirdPartLoginByUid runs. It is
        // given type 4 and the uid just stored.
        this.this$0.thirdPartUid = weibo.a;
        this.this$0.thirdPartNickname = weibo.c;
        this.this$0.thirdPartExtra = weibo.B;
        this.this$0.thirdPartLoginType = 4;
        this.this$0.thirdPartToken = weibo.accessToken;
        // The token is stored on both the activity and App, so later code can reach it without
        // this activity.
        App.sinaAccessToken = weibo.accessToken;
        this.this$0.requestThirdPartLoginByUid(4, this.this$0.thirdPartUid);
    }
}
