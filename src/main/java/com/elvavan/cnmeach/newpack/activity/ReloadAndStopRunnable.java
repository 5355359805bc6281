/*
 * Runnable that reloads notices on LeftMenuView and then calls onLoadError on menuListener if that
 * listener is not null.
 */
package com.elvavan.cnmeach.newpack.activity;

class ReloadAndStopRunnable implements Runnable {
    final LeftMenuView activity;

    ReloadAndStopRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNotices();
        if (activity.menuListener != null) {
            activity.menuListener.onLoadError();
        }
    }
}
