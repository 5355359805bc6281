/*
 * Animation listener that finishes the NewAnimationActivity when the animation it is attached to
 * ends, so the screen closes on that animation's last frame.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class FinishOnAnimationEndListener extends AnimationListenerAdapter {
    final NewAnimationActivity activity;

    FinishOnAnimationEndListener(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.finish();
    }
}
