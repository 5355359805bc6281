package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs showFallingViews for the given slots.
 */
class ShowSlotsRunnable implements Runnable {
    ShowSlotsRunnable(NewAnimationActivity activity, final int[] slots) {
        this.activity = activity;
        this.slots = slots;
    }

    public void run() {
        // The reverse flag is read from eggInfo when run, not at construction, and drives both the
        // fall set and the views.
        this.activity.showFallingViews(this.slots, this.activity.createFallAnimation(this.activity.eggInfo.isReverse()), this.activity.eggInfo.isReverse());
    }

    final NewAnimationActivity activity;
    final int[] slots;
}
