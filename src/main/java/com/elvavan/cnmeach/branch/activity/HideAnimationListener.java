/*
 * Replays a hide animation on one icon until it has ended three times, then stops the box
 * animation and starts the box shake.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class HideAnimationListener implements Animation.AnimationListener {
    final OrgBoxActivity this$0;
    /**
     * The view and animation set are handed back unchanged on each replay, so every round animates
     * the same icon.
     */
    final View val$iconFinal;
    final AnimationSet val$animSet;

    HideAnimationListener(OrgBoxActivity orgBoxActivity, View view, AnimationSet animationSet) {
        this.this$0 = orgBoxActivity;
        this.val$iconFinal = view;
        this.val$animSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If animationCount starts at 0, the first and second ends replay the animation and the
        // third moves on to the shake.
        this.this$0.animationCount++;
        if (this.this$0.animationCount < 3) {
            this.this$0.playAnimationAndHide(this.val$iconFinal, this.val$animSet);
            return;
        }
        // The box's own animation is cleared before playBoxShake runs.
        this.this$0.boxImg.clearAnimation();
        this.this$0.playBoxShake();
    }
}
