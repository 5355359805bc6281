/*
 * Restarts a view's animation on every end. It first gives the view random-gravity layout params,
 * then builds a new animation from the stored flags and plays it through playAnimationWithFlags.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * 布局恢复动画监听器
 */
final class LayoutRestoreAnimationListener implements Animation.AnimationListener {

    final View view;
    final boolean horizontal;
    final boolean reverse;

    LayoutRestoreAnimationListener(View view, boolean horizontal, boolean reverse) {
        this.view = view;
        this.horizontal = horizontal;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setLayoutParams(AnimationEffects.createRandomGravityParams());
        // The flags go to both createAnimation and playAnimationWithFlags, so every pass keeps the
        // direction chosen at construction.
        AnimationEffects.playAnimationWithFlags(this.view, AnimationEffects.createAnimation(horizontal, reverse), horizontal, reverse);
    }
}
