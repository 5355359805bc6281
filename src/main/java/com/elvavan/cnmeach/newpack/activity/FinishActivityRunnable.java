/*
 * Finishes the given NewAnimationActivity when run, so closing the screen can be queued as a
 * Runnable.
 */
package com.elvavan.cnmeach.newpack.activity;

class FinishActivityRunnable implements Runnable {
    FinishActivityRunnable(NewAnimationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.finish();
    }

    final NewAnimationActivity activity;
}
