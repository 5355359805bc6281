package com.elvavan.cnmeach.newpack.util.animation;

import android.view.animation.Animation;

/**
 * End listener of the gold-zone page's entry: the page stays up for a while after the entry, then
 * is hidden and the animation page closes.
 */
final class HallAnimationHolder implements Animation.AnimationListener {
    private final long holdMillis;

    HallAnimationHolder(long holdMillis) {
        this.holdMillis = holdMillis;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationEffects.mainHandler.postDelayed(new ActivityHideRunnable(this), holdMillis);
    }
}
