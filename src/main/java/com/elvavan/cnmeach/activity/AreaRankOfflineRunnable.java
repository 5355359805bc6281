/*
 * Runnable whose only work is hiding RankActivity's loading view when it runs.
 */
package com.elvavan.cnmeach.activity;

class AreaRankOfflineRunnable implements Runnable {

    final RankActivity activity;

    AreaRankOfflineRunnable(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.hideLoading();
    }
}
