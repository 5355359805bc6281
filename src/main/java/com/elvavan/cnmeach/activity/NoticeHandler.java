package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Hides the notice area of the activity when its display time is up (message 10010, queued when the
 * notice has been shown; hideNoticeArea removes it).
 */
class NoticeHandler extends Handler {
    final BaseActivity activity;

    NoticeHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == activity.noticeDismissWhat) {
            activity.hideNoticeArea(true, true);
        }
    }
}
