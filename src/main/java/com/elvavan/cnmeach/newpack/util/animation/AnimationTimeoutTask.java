package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

/**
 * After seven seconds, this hides currentView, clears App.listBo and App.appTextP, and closes
 * NewAnimationActivity.
 */
class AnimationTimeoutTask implements Runnable {
    final AnimationWorker worker;

    AnimationTimeoutTask(AnimationWorker worker) {
        this.worker = worker;
    }

    public void run() {
        try {
            // The calling thread is blocked for 7000 ms. If it is interrupted, nothing is hidden,
            // cleared or closed.
            Thread.sleep(7000L);
            if (AnimationEffects.currentView != null) {
                AnimationEffects.currentView.clearAnimation();
                AnimationEffects.currentView.setVisibility(View.GONE);
            }
            App.listBo = null;
            App.appTextP = null;
            if (NewAnimationActivity.instance != null) {
                NewAnimationActivity.instance.finish();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
