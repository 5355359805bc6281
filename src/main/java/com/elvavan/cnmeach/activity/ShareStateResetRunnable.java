package com.elvavan.cnmeach.activity;

class ShareStateResetRunnable implements Runnable {
    final ShareResultCallback shareResult;

    ShareStateResetRunnable(ShareResultCallback resultCallback) {
        this.shareResult = resultCallback;
    }

    @Override
    public void run() {
        if(shareResult.activity.shareTaskType != null) {
            BaseActivity.access$2300(shareResult.activity);
        } else {
            BaseActivity.access$2400(shareResult.activity);
        }

    }
}
