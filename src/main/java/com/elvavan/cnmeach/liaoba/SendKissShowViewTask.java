/*
 * Runnable that makes firstAnimView visible when run, so its appearance can be deferred by
 * scheduling the task.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class SendKissShowViewTask implements Runnable {
    final SendKissAnimateActivity activity;

    SendKissShowViewTask(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.firstAnimView.setVisibility(View.VISIBLE);
    }
}
