package com.elvavan.cnmeach.activity;

/**
 * When run, it only hides the loading indicator.
 */
class RankRefreshRunnable implements Runnable {

    final RankActivity activity;

    RankRefreshRunnable(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.hideLoading();
    }
}
