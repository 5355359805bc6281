package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs when the leading horse reaches the finish: the end line, hidden while the horses run,
 * is shown.
 */
class RunEndNotifyTask implements Runnable {
    final RacetrackActivity activity;

    RunEndNotifyTask(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showView(activity.endLineView);
    }
}
