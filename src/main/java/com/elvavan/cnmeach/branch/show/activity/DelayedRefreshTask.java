package com.elvavan.cnmeach.branch.show.activity;

/**
 * Wraps activity.startBroadcastBar() so it can be posted or delayed on a handler.
 */
class DelayedRefreshTask implements Runnable {
    final LooveeShowTimeActivity activity;

    DelayedRefreshTask(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void run() {
        this.activity.startBroadcastBar();
    }
}
