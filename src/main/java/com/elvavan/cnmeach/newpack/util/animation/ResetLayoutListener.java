/*
 * When its animation ends, hides the view, clears its animation, moves it back to the
 * createTopOffsetParams layout and starts playBounceAnimation with the same set. The view
 * therefore loops, with no counter or stop condition here.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class ResetLayoutListener implements Animation.AnimationListener {
    final View targetView;
    final AnimationSet animationSet;

    ResetLayoutListener(View targetView, AnimationSet animationSet) {
        this.targetView = targetView;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.GONE);
        // The finished animation is cleared before the layout reset, so the next run starts on a
        // view with no animation attached.
        targetView.clearAnimation();
        targetView.setLayoutParams(AnimationEffects.createTopOffsetParams());
        AnimationEffects.playBounceAnimation(targetView, animationSet);
    }
}
