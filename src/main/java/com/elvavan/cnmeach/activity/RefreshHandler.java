package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final BaseActivity activity;

    RefreshHandler(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Every message, whatever its what value, triggers hideNoticeArea(true, true).
     */
    @Override
    public void handleMessage(Message message) {
        activity.hideNoticeArea(true, true);
    }

}
