/*
 * Runnable that NewFriendInfoReceiver posts to call the activity's resetPhotos once the delay
 * ends.
 */
package com.elvavan.cnmeach.activity;

class DelayedRefreshTask implements Runnable {
    final NewFriendInfoReceiver receiver;

    DelayedRefreshTask(NewFriendInfoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.resetPhotos();
    }
}
