/*
 * Runnable whose run hands control straight to the activity's handleDelayedAction, for posting to
 * a handler or thread.
 */
package com.elvavan.cnmeach.activity;

class BaseActivityRunnable implements Runnable {
    final BaseActivity activity;

    BaseActivityRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handleDelayedAction();
    }
}
