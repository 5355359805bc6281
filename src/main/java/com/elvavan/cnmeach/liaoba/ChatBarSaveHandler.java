/*
 * Handles the result of saving a chat bar screenshot. Every message clears initialized2 and
 * refreshes the bar state before the switch, and only what 2 also shows a save-failed toast.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ChatBarSaveHandler extends Handler {
    final ChatBarActivity activity;

    ChatBarSaveHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        activity.initialized2 = false;
        activity.refreshBarState();

        switch (msg.what) {
            case 2:
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_save_fail));
                break;
        }
    }
}
