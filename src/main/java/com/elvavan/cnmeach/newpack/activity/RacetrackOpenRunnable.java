package com.elvavan.cnmeach.newpack.activity;

class RacetrackOpenRunnable implements Runnable {
    RacetrackOpenRunnable(RacetrackActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The end line is shown only for the slide, and the end listener hides it again.
        activity.showView(activity.endLineView);
        android.view.animation.AnimationSet set = activity.createSlideAnimation();
        set.setAnimationListener(new RacetrackAnimationEndListener(this));
        activity.playAnimation(activity.endLineView, set);
    }

    final RacetrackActivity activity;
}
