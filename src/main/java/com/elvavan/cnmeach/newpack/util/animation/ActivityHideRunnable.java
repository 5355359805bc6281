/*
 * Hides and clears the animation view held in AnimationEffects.currentView, then finishes the
 * running NewAnimationActivity instance. Each step is skipped when its static reference is null.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

class ActivityHideRunnable implements Runnable {

    final HallAnimationHolder holder;
    ActivityHideRunnable(HallAnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (AnimationEffects.currentView != null) {
            AnimationEffects.currentView.setVisibility(View.GONE);
            AnimationEffects.currentView.clearAnimation();
        }
        if (NewAnimationActivity.instance != null) {
            NewAnimationActivity.instance.finish();
        }
    }
}
