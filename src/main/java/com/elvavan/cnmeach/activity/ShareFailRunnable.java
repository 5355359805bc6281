/*
 * Runs on the UI thread after onResult for a "forpointsshare" task. It clears the activity's
 * sharing flag, shows the share-failed toast, then calls onShareFailed.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShareFailRunnable implements Runnable {
    final ShareResultCallback shareResult;

    ShareFailRunnable(ShareResultCallback resultCallback) {
        this.shareResult = resultCallback;
    }

    @Override
    public void run() {
        shareResult.activity.isSharing = false;
        ToastUtil.getInstance().showCenterToast(shareResult.activity.getString(R.string.string_share_fail));
        shareResult.activity.onShareFailed();
    }
}
