/*
 * Runs on the UI thread after onStep for a "forpointsshare" task. It clears isSharing, shows the
 * share-success toast, then calls onShareSucceeded, so the flag is already false when that
 * callback runs.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShareSuccessRunnable implements Runnable {
   final ShareResultCallback shareResult;

    ShareSuccessRunnable(ShareResultCallback resultCallback) {
        this.shareResult = resultCallback;
    }

    @Override
    public void run() {
        shareResult.activity.isSharing = false;
        ToastUtil.getInstance().showCenterToast(shareResult.activity.getString(R.string.string_get_share_success));
        shareResult.activity.onShareSucceeded();
    }
}
