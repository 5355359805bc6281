/*
 * Runnable whose only step is a call to LeftMenuView.refreshUserInfo.
 */
package com.elvavan.cnmeach.newpack.activity;

class ReloadDataRunnable implements Runnable {
    final LeftMenuView activity;

    ReloadDataRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUserInfo();
    }
}
