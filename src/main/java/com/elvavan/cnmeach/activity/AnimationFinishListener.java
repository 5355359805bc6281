/*
 * Animation listener that finishes the given AnimationActivity once the animation it is attached
 * to ends; only the end callback is overridden.
 */
package com.elvavan.cnmeach.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class AnimationFinishListener extends AnimationListenerAdapter {

    final AnimationActivity activity;

    AnimationFinishListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.finish();
    }

}
