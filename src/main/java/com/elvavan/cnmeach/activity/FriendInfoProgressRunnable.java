/*
 * Runnable that calls the friend profile's updateProgressWheel once each time it runs.
 */
package com.elvavan.cnmeach.activity;

class FriendInfoProgressRunnable implements Runnable {
    final NewFriendInfo activity;

    FriendInfoProgressRunnable(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgressWheel();
    }
}
