package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

/**
 * Avatar turn of the encounter screen when the next profile comes up: when it ends the new
 * profile is drawn.
 */
class FlashAnimationListener implements Animation.AnimationListener {
    final NewFastDatingActivity2 activity;

    FlashAnimationListener(NewFastDatingActivity2 activity) {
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
        activity.showProfile();
    }
}
