package com.elvavan.cnmeach.activity;

/**
 * Runs one progress-wheel update and does not repost itself.
 */
class ProgressWheelUpdateTask implements Runnable {
    final NewFriendInfo activity;

    ProgressWheelUpdateTask(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgressWheel();
    }
}
