/*
 * Counts animation ends in NewAnimationActivity.rainCount and finishes the activity at 44. The
 * counter is shared and tested with ==, so increments from any listener move toward 44, and a
 * count already past 44 never finishes here.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * Hides the view on animation end and bumps the activity's shared rainCount.
 */
class HideAndFinishAt44Listener extends AnimationListenerAdapter {
    HideAndFinishAt44Listener(final NewAnimationActivity activity, final ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(final Animation animation) {
        this.view.setVisibility(View.GONE);
        activity.rainCount++;
        if (activity.rainCount == 44) {
            activity.finish();
        }

    }

    final NewAnimationActivity activity;
    final ImageView view;
}
