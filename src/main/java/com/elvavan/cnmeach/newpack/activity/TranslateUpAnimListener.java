/*
 * Reacts to the upward throw animation: when it starts, it hides the action bar, scrolling text
 * and mini ball; when it ends, it hides the thrown ball image and runs boomRunnable on
 * boomHandler.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.duimianduixiang.R;

class TranslateUpAnimListener implements Animation.AnimationListener {

    final NewThrowBallIndexActivity1 activity;

    TranslateUpAnimListener(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.throwBallImage.setVisibility(View.GONE);
        // Removing any pending boomRunnable before posting keeps a single pending run, even if the
        // animation ends twice in quick succession.
        activity.boomHandler.removeCallbacks(activity.boomRunnable);
        activity.boomHandler.post(activity.boomRunnable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Hidden at the start so the ball flies over a clear screen.
        activity.actionLayout.setVisibility(View.GONE);
        activity.hideViewById(R.id.scroll_txt_layout);
        if (activity.miniBallImage != null)
            activity.miniBallImage.setVisibility(View.GONE);
    }
}
