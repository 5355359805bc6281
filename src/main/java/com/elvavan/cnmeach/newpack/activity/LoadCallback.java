package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.share.SaveImageListener;

/**
 * Both outcomes clear isSharing, so another share can start after either a failure or a success.
 */
class LoadCallback implements SaveImageListener {
    final LoadThread owner;

    LoadCallback(LoadThread loadThread) {
        this.owner = loadThread;
    }

    @Override
    public void onSaveFailed() {
        this.owner.activity.isSharing = false;
    }

    @Override
    public void onSaveSucceeded(String path) {
        this.owner.activity.isSharing = false;
    }
}
