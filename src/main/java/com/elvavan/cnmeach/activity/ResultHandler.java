/*
 * Ends a home-page share attempt on the handler's thread: the sharing flag and loading indicator
 * are reset first for every message, then what 1 goes on to shareHomePage and what 2 shows the
 * save-failure toast.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ResultHandler extends Handler {
    final NewPersonInfo activity;

    ResultHandler(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.isSharing = false;
        activity.hideLoading();
        // Any other what value only resets the flag and the loading state.
        switch (msg.what) {
            case 1: {
                activity.shareHomePage();
                break;
            }
            case 2: {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_save_fail));
                break;
            }
        }
    }
}
