package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;

class PostDelayedRefreshRunnable implements Runnable {
    final LeftMenuView activity;

    PostDelayedRefreshRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUserStats();
        if (activity.menuListener != null) {
            activity.menuListener.onLoadError();
        }
        // Needs a Looper on the running thread; pendingTask is posted there to run 50 ms later.
        new Handler().postDelayed(activity.pendingTask, 50);
    }
}
