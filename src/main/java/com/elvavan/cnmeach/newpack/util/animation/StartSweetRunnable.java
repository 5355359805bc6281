/*
 * Plays the sugar animation using candyFrames on the animation layout of the current tracked
 * activity, which is looked up at run time.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;

final class StartSweetRunnable implements Runnable {
    @Override
    public void run() {
        AnimationEffects.playSugarAnimation(AnimationEffects.candyFrames, AnimationEffects.getAnimationLayout(false, ActivityTracker.getInstance().getCurrentActivity()), false, ActivityTracker.getInstance().getCurrentActivity());
    }
}
