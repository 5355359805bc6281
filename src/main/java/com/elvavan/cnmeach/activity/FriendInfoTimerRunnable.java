/*
 * Runnable that calls the friend profile's updateCountdown once per run, so each posting gives
 * exactly one update.
 */
package com.elvavan.cnmeach.activity;

class FriendInfoTimerRunnable implements Runnable {
    final NewFriendInfo activity;

    FriendInfoTimerRunnable(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateCountdown();
    }
}
