/*
 * The onStep counterpart of ShareStateResetRunnable, with identical logic: a non-null task type
 * calls checkShareStatusToast and a null one calls checkShareStatus.
 */
package com.elvavan.cnmeach.activity;

class ShareStateRunnable implements Runnable {
    final ShareResultCallback shareResult;


    ShareStateRunnable(ShareResultCallback resultCallback) {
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
