/*
 * When the animation finishes, hides the services button and its layout, then queues message 604
 * on mainHandler after retryDelay.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

// Hides the services button and layout when the animation ends, then posts message 604.
class HideAnimationListener extends AnimationListenerAdapter {
    final ChatBarActivity activity;

    HideAnimationListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.servicesButton.setVisibility(View.GONE);
        activity.serviceLayout.setVisibility(View.GONE);
        activity.mainHandler.sendEmptyMessageDelayed(604, activity.retryDelay);
    }

}
