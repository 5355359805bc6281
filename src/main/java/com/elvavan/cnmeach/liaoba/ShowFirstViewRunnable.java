/*
 * Runnable that makes SendKissAnimateActivity's first view visible; it touches a view, so it must
 * run on the UI thread.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class ShowFirstViewRunnable implements Runnable {
    private final SendKissAnimateActivity activity;

    ShowFirstViewRunnable(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.firstView.setVisibility(View.VISIBLE);
    }
}
