/*
 * Runnable that reloads the profile section of LeftMenuView and then calls onLoadError on
 * menuListener when one is registered.
 */
package com.elvavan.cnmeach.newpack.activity;

class RefreshAndHideTask implements Runnable {
    final LeftMenuView activity;

    RefreshAndHideTask(LeftMenuView activity) {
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
