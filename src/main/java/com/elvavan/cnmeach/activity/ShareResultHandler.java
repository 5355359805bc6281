package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import sina.WeiboBroadcaster;

/**
 * On message code 100, sends the user broadcast using the Weibo uid and token the activity holds
 * at that moment. All other message codes are ignored.
 */
class ShareResultHandler extends Handler {
    final PersonalInfo activity;

    ShareResultHandler( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            WeiboBroadcaster.getInstance().sendUserBroadcast(this.activity, this.activity.weiboUid, this.activity.weiboToken);
        }
    }
}
