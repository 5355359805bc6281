/*
 * Tears down the animation page. It clears shared state when a current view exists, finishes
 * NewAnimationActivity if present, cancels pending imageRunnable ticks on carHandler, and finally
 * calls stopAnimations.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

final class StopAnimationRunnable implements Runnable {

    @Override
    public void run() {
        if (AnimationEffects.currentView != null) {

            AnimationEffects.clearAnimationState();
        }

        if (NewAnimationActivity.instance != null) {
            NewAnimationActivity.instance.finish();
        }

        AnimationEffects.carHandler.removeCallbacks(AnimationEffects.imageRunnable);
        AnimationEffects.stopAnimations();

    }
}
