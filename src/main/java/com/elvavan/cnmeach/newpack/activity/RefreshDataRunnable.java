/*
 * Runnable that asks LeftMenuView to refresh its user info and does nothing else.
 */
package com.elvavan.cnmeach.newpack.activity;

class RefreshDataRunnable implements Runnable {
    final LeftMenuView activity;

    RefreshDataRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUserInfo();
    }
}
