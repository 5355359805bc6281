/*
 * Runnable that reloads the LeftMenuView notices without touching menuListener.
 */
package com.elvavan.cnmeach.newpack.activity;

class RefreshOnlyRunnable implements Runnable {
    final LeftMenuView activity;

    RefreshOnlyRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNotices();
    }
}
