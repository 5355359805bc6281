/*
 * Runnable that finishes the NewAnimationActivity, reached through its FlashFinishListener and
 * that listener's FlashFinishRunnable.
 */
package com.elvavan.cnmeach.newpack.activity;

class FinishActivityRunnable2 implements Runnable {
    final FlashFinishListener owner;

    FinishActivityRunnable2(FlashFinishListener flashFinishListener) {
        this.owner = flashFinishListener;
    }

    @Override
    public void run() {
        this.owner.owner.activity.finish();
    }
}
