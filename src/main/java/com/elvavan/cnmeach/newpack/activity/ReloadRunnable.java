package com.elvavan.cnmeach.newpack.activity;

/**
 * Runnable that only calls hideLoading on the rank activity when it runs, ending the loading
 * state.
 */
class ReloadRunnable implements Runnable {
    final GlobalRankActivity activity;

    ReloadRunnable(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }
}
