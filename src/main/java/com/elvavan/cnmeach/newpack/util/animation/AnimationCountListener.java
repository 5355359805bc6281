/*
 * Replays one view's animation set a limited number of times and then ends the plaza animation.
 * The count is kept in the shared static AnimationEffects.roseCount.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * 计数动画监听器
 */
final class AnimationCountListener implements Animation.AnimationListener {
    final View view;
    final AnimationSet animationSet;


    AnimationCountListener(View view, AnimationSet animationSet) {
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
        // The count is static, so its value carries over between runs unless other code resets it.
        // Starting from 0, ends one to five restart the set, and the sixth end (count 6) ends the
        // sequence.
        AnimationEffects.roseCount++;
        if (AnimationEffects.roseCount > 5) {
            AnimationEffects.clearEffects();

            // Effects are cleared first, and only then are subscribers told through the default
            // EventBus that the plaza animation ended.
            de.greenrobot.event.EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
        } else {

            AnimationEffects.startViewAnimation(this.view, this.animationSet);
        }
    }
}
