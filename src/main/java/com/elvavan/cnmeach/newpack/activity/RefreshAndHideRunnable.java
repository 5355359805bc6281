/*
 * Runnable that reloads the LeftMenuView profile and then, if a menuListener is set, calls its
 * onLoadError.
 */
package com.elvavan.cnmeach.newpack.activity;

class RefreshAndHideRunnable implements Runnable {
    final LeftMenuView activity;

    RefreshAndHideRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadProfile();
        if (activity.menuListener != null) {
            activity.menuListener.onLoadError();
        }
    }
}
