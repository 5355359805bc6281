package com.elvavan.cnmeach.newpack.activity;

/**
 * Runnable whose run only calls hideLoading on the rank activity, ending its loading state when
 * run.
 */
class RefreshRunnable implements Runnable {
    final GlobalRankActivity activity;

    RefreshRunnable(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }
}
