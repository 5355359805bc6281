package com.elvavan.cnmeach.activity;

/**
 * Runnable wrapper that refreshes voice progress.
 */
class RefreshDataTask implements Runnable {
    final NewPersonInfo activity;

    RefreshDataTask(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateVoiceProgress();
    }
}
