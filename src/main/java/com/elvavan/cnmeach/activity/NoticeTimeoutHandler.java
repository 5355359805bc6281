/*
 * Treats any message, whatever its what, as a timeout on entering the chat room: the activity's
 * chatRoomCallback, if set, is told it is done, then a timeout toast shows.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class NoticeTimeoutHandler extends Handler {
    final BaseActivity activity;

    NoticeTimeoutHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.chatRoomCallback != null) {
            activity.chatRoomCallback.onDone();
        }
        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.home_enter_chatroom_timeout));
    }

}
