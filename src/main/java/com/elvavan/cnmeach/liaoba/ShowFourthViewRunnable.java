/*
 * Runnable that makes SendKissAnimateActivity's fourth view visible; it touches a view, so it must
 * run on the UI thread.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class ShowFourthViewRunnable implements Runnable {
    private final SendKissAnimateActivity activity;

    ShowFourthViewRunnable(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fourthView.setVisibility(View.VISIBLE);
    }
}
