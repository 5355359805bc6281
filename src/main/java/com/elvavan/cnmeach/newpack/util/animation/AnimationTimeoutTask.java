package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.App;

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
            // Views and the page belong to the main thread, so hiding and closing are posted there.
            AnimationEffects.mainHandler.post(new ActivityHideRunnable(null));
            App.listBo = null;
            App.appTextP = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
