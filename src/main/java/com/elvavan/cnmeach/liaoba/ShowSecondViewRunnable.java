/*
 * Runnable that makes SendKissAnimateActivity's second view visible; it touches a view, so it must
 * run on the UI thread.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class ShowSecondViewRunnable implements Runnable {
    private final SendKissAnimateActivity activity;

    ShowSecondViewRunnable(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.secondView.setVisibility(View.VISIBLE);
    }
}
