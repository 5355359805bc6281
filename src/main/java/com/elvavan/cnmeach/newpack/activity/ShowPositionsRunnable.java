package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs showFallingViews for the given positions.
 */
class ShowPositionsRunnable implements Runnable {
    ShowPositionsRunnable(NewAnimationActivity activity, final int[] positions) {
        this.activity = activity;
        this.positions = positions;
    }

    public void run() {
        // The reverse flag is read from eggInfo at run time and drives both the fall set and the
        // views.
        this.activity.showFallingViews(this.positions, this.activity.createFallAnimation(this.activity.eggInfo.isReverse()), this.activity.eggInfo.isReverse());
    }

    final NewAnimationActivity activity;
    final int[] positions;
}
