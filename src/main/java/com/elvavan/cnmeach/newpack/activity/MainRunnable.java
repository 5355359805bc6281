package com.elvavan.cnmeach.newpack.activity;

/**
 * Main-handler work of the encounter screen: re-checks the pick chances and the flower countdown.
 * finish and onExitActivity remove it.
 */
class MainRunnable implements Runnable {
    final NewFastDatingActivity2 activity;

    MainRunnable(NewFastDatingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateChanceState();
    }
}
