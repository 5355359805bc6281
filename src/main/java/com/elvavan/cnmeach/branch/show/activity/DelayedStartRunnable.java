package com.elvavan.cnmeach.branch.show.activity;

class DelayedStartRunnable implements Runnable {
    final LooveeShowTimeActivity activity;

    DelayedStartRunnable(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * pendingAnimation must be set before this runs.
     */
    public void run() {
        activity.pendingAnimation.start();
    }
}
