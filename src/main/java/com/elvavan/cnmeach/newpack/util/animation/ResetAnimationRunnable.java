/*
 * Resets the animation page. With a current view present, it hides and releases the view, clears
 * shared state, finishes NewAnimationActivity and cancels pending imageRunnable ticks.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

final class ResetAnimationRunnable implements Runnable {

    @Override
    public void run() {
        // The flag is cleared even when there is no current view to tear down.
        App.animationShowing = false;
        if (AnimationEffects.currentView != null) {


            if (AnimationEffects.currentView != null) {
                AnimationEffects.currentView.setVisibility(View.GONE);
                AnimationEffects.currentView.clearAnimation();
                // The reference is nulled, so a second run finds no view and skips the rest.
                AnimationEffects.currentView = null;
                AnimationEffects.clearAnimationState();
            }
            if (NewAnimationActivity.instance != null) {
                NewAnimationActivity.instance.finish();
            }
            AnimationEffects.carHandler.removeCallbacks(AnimationEffects.imageRunnable);
        }
    }
}
