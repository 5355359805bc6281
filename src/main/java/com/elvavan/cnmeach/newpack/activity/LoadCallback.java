package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.share.SaveImageListener;

/**
 * Both outcomes clear isSaving, so another save can start after either a failure or a success.
 */
class LoadCallback implements SaveImageListener {
    final ShareImageSaveThread owner;

    LoadCallback(ShareImageSaveThread loadThread) {
        this.owner = loadThread;
    }

    @Override
    public void onSaveFailed() {
        this.owner.activity.isSaving = false;
    }

    @Override
    public void onSaveSucceeded(String path) {
        this.owner.activity.isSaving = false;
    }
}
