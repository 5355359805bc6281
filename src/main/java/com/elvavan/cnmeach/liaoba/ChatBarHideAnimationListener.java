/*
 * Hides enterLayout once its animation ends; the start and repeat callbacks do nothing.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

class ChatBarHideAnimationListener implements Animation.AnimationListener {
    final ChatBarActivity activity;

    ChatBarHideAnimationListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE, so the layout keeps its space and surrounding views do not
        // shift.
        activity.enterLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
