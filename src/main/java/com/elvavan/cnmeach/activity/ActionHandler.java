/*
 * Handles message 1 on the NewPersonInfo screen by closing its commonDialog and showing the
 * clean-success toast. Any other message code is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ActionHandler extends Handler {
    final NewPersonInfo activity;

    ActionHandler(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.commonDialog.dismiss();
            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_clean_success));
        }
    }
}
