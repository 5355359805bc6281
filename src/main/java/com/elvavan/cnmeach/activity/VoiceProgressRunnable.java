/*
 * Each run only calls the activity's updateVoiceProgress, so the refresh can be posted or
 * scheduled as a Runnable.
 */
package com.elvavan.cnmeach.activity;

/**
 * Runnable wrapper that refreshes voice progress.
 */
class VoiceProgressRunnable implements Runnable {
    final NewPersonInfo activity;

    VoiceProgressRunnable(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateVoiceProgress();
    }
}
