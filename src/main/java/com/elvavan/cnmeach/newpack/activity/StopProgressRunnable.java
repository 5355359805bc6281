/*
 * Runnable that only calls onLoadError on the LeftMenuView menuListener, and skips the call when
 * no listener is set.
 */
package com.elvavan.cnmeach.newpack.activity;

class StopProgressRunnable implements Runnable {
    final LeftMenuView activity;

    StopProgressRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.menuListener != null) {
            activity.menuListener.onLoadError();
        }
    }
}
