package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

/**
 * "+1" animation after a picked flower: when it ends the pot goes back to a seed and the chance
 * count is redrawn.
 */
class FlowerSeedAnimationListener implements Animation.AnimationListener {
    final NewFastDatingActivity2 activity;

    FlowerSeedAnimationListener(NewFastDatingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.flowerState = FlowerState.FLOWER_STATE_SEED;
        activity.refreshFlowerViews();
        activity.updateChanceText();
    }
}
