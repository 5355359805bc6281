package com.elvavan.cnmeach.liaoba;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

// Animation listener that does nothing when the animation ends.
class EmptyAnimationListener extends AnimationListenerAdapter {
    final ChatBarActivity activity;

    EmptyAnimationListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body, so the end of the animation changes nothing. The other callbacks are inherited
     * unchanged.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

}
