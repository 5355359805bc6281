/*
 * Runnable that makes SendKissAnimateActivity's third view visible; it touches a view, so it must
 * run on the UI thread.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class ShowThirdViewRunnable implements Runnable {
    private final SendKissAnimateActivity activity;

    ShowThirdViewRunnable(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.thirdView.setVisibility(View.VISIBLE);
    }
}
