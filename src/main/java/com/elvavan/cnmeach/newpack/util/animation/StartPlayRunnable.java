/*
 * Plays the red-packet animation with hongbaoDrawables on the animation layout of the activity
 * ActivityTracker reports as current at run time.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;

/**
 * 播放红包动画
 */
final class StartPlayRunnable implements Runnable {


    @Override
    public void run() {
        AnimationEffects.playRedPacketAnimation(AnimationEffects.hongbaoDrawables, AnimationEffects.getAnimationLayout(false, ActivityTracker.getInstance().getCurrentActivity()), false, ActivityTracker.getInstance().getCurrentActivity());
    }
}
