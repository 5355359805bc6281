/*
 * Runnable that makes secondAnimView visible when run, so its appearance can be deferred by
 * scheduling the task.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class SendKissShowViewTwoTask implements Runnable {
    final SendKissAnimateActivity activity;

    SendKissShowViewTwoTask(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.secondAnimView.setVisibility(View.VISIBLE);
    }
}
