package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs 200 ms after the start label shows (postFlowerAnim): counts the animation step and redraws
 * the flower for the current countdown stage.
 */
class FlowerAnimRunnable implements Runnable {
    final NewFastDatingActivity2 activity;

    FlowerAnimRunnable(NewFastDatingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animIndex++;
        activity.updateFlowerState();
        activity.refreshFlowerViews();
    }
}
