/*
 * Runnable that loads the friends section of LeftMenuView and then calls onLoadError on
 * menuListener if a listener is set.
 */
package com.elvavan.cnmeach.newpack.activity;

class FinishLoadRunnable implements Runnable {
    final LeftMenuView activity;

    FinishLoadRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFriends();
        if (activity.menuListener != null) {
            activity.menuListener.onLoadError();
        }
    }
}
