/*
 * Runs on the UI thread after onResult for tasks other than "forpointsshare". A non-null task type
 * gets checkShareStatusToast, and a null one gets the plain checkShareStatus.
 */
package com.elvavan.cnmeach.activity;

class ShareStateResetRunnable implements Runnable {
    final ShareResultCallback shareResult;

    ShareStateResetRunnable(ShareResultCallback resultCallback) {
        this.shareResult = resultCallback;
    }

    @Override
    public void run() {
        if(shareResult.activity.shareTaskType != null) {
            shareResult.activity.checkShareStatusToast();
        } else {
            shareResult.activity.checkShareStatus();
        }

    }
}
