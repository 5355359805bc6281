package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs showFlashWithSet for the given slots.
 */
class ShowSlotsRunnable implements Runnable {
    ShowSlotsRunnable(NewAnimationActivity activity, final int[] slots) {
        this.activity = activity;
        this.slots = slots;
    }

    public void run() {
        // The effect type is read from eggInfo when run, not at construction, and drives both the
        // rise set and the flash.
        this.activity.showFlashWithSet(this.slots, this.activity.createRiseSet(this.activity.eggInfo.getEffectType()), this.activity.eggInfo.getEffectType());
    }

    final NewAnimationActivity activity;
    final int[] slots;
}
