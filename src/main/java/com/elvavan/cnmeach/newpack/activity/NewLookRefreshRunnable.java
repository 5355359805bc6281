package com.elvavan.cnmeach.newpack.activity;

/**
 * First load of the look screen, posted refreshDelay after onCreate. It marks the screen as
 * running, so the receiver and handlers start to act, and requests the first page.
 */
class NewLookRefreshRunnable implements Runnable {
    final NewLookActivity activity;

    NewLookRefreshRunnable(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopped = false;
        activity.resetList = true;
        activity.requestUsers();
        activity.refreshListView.setRefreshing();
    }
}
