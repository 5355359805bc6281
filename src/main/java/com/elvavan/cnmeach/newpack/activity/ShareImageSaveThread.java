package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.share.ShareUtils;

class ShareImageSaveThread extends Thread {
    final NewAnimationActivity activity;

    ShareImageSaveThread(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    public void run() {
        // The bitmap is captured on this worker thread and saved to SHARE_IMAGE_PATH.
        ShareUtils.saveBitmap(NewAnimationActivity.SHARE_IMAGE_PATH, this.activity.createShareBitmap(), new LoadCallback(this));
    }
}
