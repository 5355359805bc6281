/*
 * Each run asks the owning profile screen to update its voice timer.
 */
package com.elvavan.cnmeach.activity;

class VoiceTimerRunnable implements Runnable {
    final NewPersonInfo activity;

    VoiceTimerRunnable(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateVoiceTimer();
    }
}
