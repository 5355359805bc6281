/*
 * When the badge animation ends, this listener waits one second and then runs BadgeResultRunnable,
 * which hides the egg views and shows the badge text.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class BadgeAnimationListener extends AnimationListenerAdapter {

    final NewAnimationActivity activity;

    BadgeAnimationListener(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A Handler built with no looper argument binds to the calling thread's looper, so the
        // runnable runs on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new BadgeResultRunnable(this), 1000L);
    }
}
