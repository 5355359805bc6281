/*
 * Finishes the animation activity once the animation it listens to ends, so the screen closes only
 * after that animation has played.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class ExitAnimationListener extends AnimationListenerAdapter {

    final NewAnimationActivity activity;

    ExitAnimationListener(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
    }
}
