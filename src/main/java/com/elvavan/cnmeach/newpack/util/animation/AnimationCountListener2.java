/*
 * Counts finished runs of a chained animation in the shared static AnimationEffects.animIndex.
 * Each end either starts the next run on the same view and set, or, once the counter passes 2,
 * clears the effects and posts a PLAZA_ANIMATION_END request on the default EventBus.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

final class AnimationCountListener2 implements Animation.AnimationListener {
    final View targetView;
    final AnimationSet animationSet;

    AnimationCountListener2(View targetView, AnimationSet animationSet) {
        this.targetView = targetView;
        this.animationSet = animationSet;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        AnimationEffects.animIndex++;
        // Each end adds one, so starting from 0 the first two ends replay and the third end stops
        // the chain.
        if (AnimationEffects.animIndex > 2) {
            AnimationEffects.clearEffects();
            de.greenrobot.event.EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
        } else {
            AnimationEffects.playNextAnimation(targetView, animationSet);
        }
    }
}
