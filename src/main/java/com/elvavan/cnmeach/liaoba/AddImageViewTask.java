/*
 * Runnable that, when run, appends the given ImageView to the activity's animContainer, so adding
 * the view can be deferred until the task executes.
 */
package com.elvavan.cnmeach.liaoba;

import android.widget.ImageView;

class AddImageViewTask implements Runnable {
    final SendKissAnimateActivity activity;
    final ImageView view;

    AddImageViewTask(SendKissAnimateActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        this.activity.animContainer.addView(this.view);
    }
}
