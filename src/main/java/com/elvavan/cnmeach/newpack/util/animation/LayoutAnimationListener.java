/*
 * Loops a view's animation. Each time it ends, the view gets fresh leaf layout params and a new
 * animation built from the same horizontal and reverse flags, started through
 * startAnimationWithCallback.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * 布局动画监听器
 */
final class LayoutAnimationListener implements Animation.AnimationListener {


    final View view;
    final boolean horizontal;
    final boolean reverse;

    LayoutAnimationListener(View view, boolean horizontal, boolean reverse) {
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
        // Layout params are replaced before restarting, so each pass begins at a newly computed
        // position. Nothing here limits the number of passes.
        view.setLayoutParams(AnimationEffects.createLeafLayoutParams());
        AnimationEffects.startAnimationWithCallback(this.view, AnimationEffects.createAnimation(horizontal, reverse), horizontal, reverse);
    }
}
