/*
 * Handler for the result of saving the screenshot. It first clears shareStarted and hides the
 * loading indicator; then message 1 goes on to shareProfile and message 2 shows a save-failed
 * toast.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class SaveResultHandler extends Handler {
    final NewFriendInfo friendInfo;

    SaveResultHandler(NewFriendInfo newFriendInfo) {
        this.friendInfo = newFriendInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        // The reset runs before the switch, so codes other than 1 and 2 still clear the flag and
        // the loading state.
        friendInfo.shareStarted = false;
        friendInfo.hideLoading();

        switch (msg.what) {
            case 1:
                friendInfo.shareProfile();
                break;
            case 2:
                ToastUtil.getInstance().showCenterToast(friendInfo.getString(R.string.string_save_fail));
                break;
        }
    }
}
