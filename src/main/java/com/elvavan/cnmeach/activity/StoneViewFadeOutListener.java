/*
 * Animation listener for a stone view: when a fade-out ends it clears the view's animation, hides
 * the view and asks the activity to play the stored animation set on that same view.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class StoneViewFadeOutListener implements Animation.AnimationListener {
    final MadeSincerityStoneActivity activity;
    final View view;
    final AnimationSet animationSet;

    StoneViewFadeOutListener(MadeSincerityStoneActivity activity, View view, AnimationSet animationSet) {
        this.activity = activity;
        this.view = view;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first drops the finished animation so the view stays hidden once set to GONE.
        this.view.clearAnimation();
        this.view.setVisibility(View.GONE);
        // The next set is started on the hidden view, so that set's own handling decides when it
        // shows again.
        this.activity.playAnimation(this.view, this.animationSet);
    }
}
