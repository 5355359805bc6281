package com.elvavan.cnmeach.activity;

/**
 * Runnable wrapper that schedules the voice timer.
 */
class LoadDataTask implements Runnable {
    final NewPersonInfo activity;

    LoadDataTask(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scheduleVoiceTimer();
    }
}
