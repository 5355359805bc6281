package com.elvavan.cnmeach.newpack.activity;

import android.widget.ImageView;

class StartLineAnimTask implements Runnable {
    StartLineAnimTask(RacetrackActivity activity, ImageView imageview) {
        this.activity = activity;
        view = imageview;
    }

    /**
     * Each run builds a fresh slide animation for the given view.
     */
    public void run() {
        activity.playAnimation(view, activity.createSlideAnimation());
    }

    final RacetrackActivity activity;
    final ImageView view;
}
