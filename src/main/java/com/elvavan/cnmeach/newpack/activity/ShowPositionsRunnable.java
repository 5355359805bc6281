package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs showFlashWithSet for the given positions.
 */
class ShowPositionsRunnable implements Runnable {
    ShowPositionsRunnable(NewAnimationActivity activity, final int[] positions) {
        this.activity = activity;
        this.positions = positions;
    }

    public void run() {
        // The effect type is read from eggInfo at run time and drives both the rise set and the
        // flash.
        this.activity.showFlashWithSet(this.positions, this.activity.createRiseSet(this.activity.eggInfo.getEffectType()), this.activity.eggInfo.getEffectType());
    }

    final NewAnimationActivity activity;
    final int[] positions;
}
