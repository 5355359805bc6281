package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps animCarLayout shown only while its animation runs: it is made visible at the start, and at
 * the end it is removed from layout and the animation is detached.
 */
class ChatBarFadeAnimationListener implements Animation.AnimationListener {
    final ChatBarActivity activity;

    ChatBarFadeAnimationListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.animCarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animCarLayout.setVisibility(View.GONE);
        // Clearing the animation keeps the finished animation from staying attached to the hidden
        // view.
        activity.animCarLayout.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
