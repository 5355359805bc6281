/*
 * Result callback that forwards a subscription request's outcome to the activity's
 * subscribeHandler as a message, using arg1 as the status. Result code 200 gives 0, with the
 * returned UserProfileInfo in obj; any other code gives 1; an exception gives 2. The follow-up
 * work then runs on the handler's looper thread, not on the callback's thread.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;
import android.os.Message;

import net.dalrira.HttpResultWrap;
import net.dalrira.ItemResponse;
import net.dalrira.UserProfileInfo;
import net.calnovan.ResultCallback;

class SubscribeNoticeCallback implements ResultCallback {
    final SettingSubscribeNoticeActivity activity;

    SubscribeNoticeCallback(SettingSubscribeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
    }

    @Override
    public void onSuccess(HttpResultWrap result) {
        Message msg = this.activity.subscribeHandler.obtainMessage();
        ItemResponse response = (ItemResponse) result;
        if (result.getResultCode() == 200) {
            UserProfileInfo profileInfo = response.getItem();
            msg.arg1 = 0;
            msg.obj = profileInfo;
            this.activity.subscribeHandler.sendMessage(msg);
        } else {
            msg.arg1 = 1;
            this.activity.subscribeHandler.sendMessage(msg);
        }

    }

    @Override
    public void onError(Exception e) {
        Message msg = this.activity.subscribeHandler.obtainMessage();
        msg.arg1 = 2;
        this.activity.subscribeHandler.sendMessage(msg);
    }
}
