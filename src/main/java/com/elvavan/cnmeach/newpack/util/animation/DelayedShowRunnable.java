/*
 * Plays the flashFrames animation on the animation layout of whichever activity ActivityTracker
 * reports as current when this runs, targeting the shared currentView.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;

final class DelayedShowRunnable implements Runnable {
    @Override
    public void run() {
        AnimationEffects.playFlashAnimation(AnimationEffects.flashFrames, AnimationEffects.getAnimationLayout(false, ActivityTracker.getInstance().getCurrentActivity()), false, ActivityTracker.getInstance().getCurrentActivity(), AnimationEffects.currentView);
    }
}
