package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.d.a.a_2;
import sina.WeiboLoginCallback;

/**
 * Receives the outcome of a Weibo login. On loaded data it stores the uid and token on the
 * activity and posts message 100 to the UI handler, which then sends the user broadcast. On cancel
 * it shows a failure toast; errors and auth success do nothing here.
 */
class WeiboAuthListener implements WeiboLoginCallback {
    final PersonalInfo activity;

    WeiboAuthListener( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(a_2 values) {
        this.activity.weiboUid = values.a;
        this.activity.weiboToken = values.c;
        // The uid and token are stored before the message is sent because the handler reads them
        // from the activity when it runs.
        Message msg = new Message();
        msg.what = 100;
        this.activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onCancel() {
        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_login_fail_no_auth));
    }

    @Override
    public void onAuthSuccess(b_2 parser) {
    }
}
