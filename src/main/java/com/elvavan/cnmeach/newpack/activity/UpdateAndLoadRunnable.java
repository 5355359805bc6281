/*
 * Runnable that refreshes the organization section of LeftMenuView, calls onLoadError on
 * menuListener if one is set, and only then loads settings.
 */
package com.elvavan.cnmeach.newpack.activity;

class UpdateAndLoadRunnable implements Runnable {
    final LeftMenuView activity;

    UpdateAndLoadRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshOrganization();
        if (activity.menuListener != null) {
            activity.menuListener.onLoadError();
        }
        activity.loadSettings();
    }
}
