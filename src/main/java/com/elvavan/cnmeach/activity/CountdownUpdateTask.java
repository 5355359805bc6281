package com.elvavan.cnmeach.activity;

/**
 * Runs one countdown update and does not repost itself.
 */
class CountdownUpdateTask implements Runnable {
    final NewFriendInfo activity;

    CountdownUpdateTask(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateCountdown();
    }
}
