package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.share.ShareUtils;

class LoadThread extends Thread {
    final NewAnimationActivity activity;

    LoadThread(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    public void run() {
        // The bitmap is captured on this worker thread and saved to WEIBO_SHARE_IMAGE_PATH.
        ShareUtils.saveBitmap(NewAnimationActivity.WEIBO_SHARE_IMAGE_PATH, this.activity.captureShareBitmap(), new LoadCallback(this));
    }
}
