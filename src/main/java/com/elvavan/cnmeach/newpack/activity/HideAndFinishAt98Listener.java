package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * Hides the view on animation end and counts the end in the activity's shared rainCount.
 */
class HideAndFinishAt98Listener extends AnimationListenerAdapter {
    HideAndFinishAt98Listener(final NewAnimationActivity activity, final ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(final Animation animation) {
        this.view.setVisibility(View.GONE);
        activity.rainCount++;
        // The counter is shared, so every listener that bumps it counts toward 98. The activity
        // finishes exactly when the count reaches 98.
        if (activity.rainCount == 98) {
            activity.finish();
        }

    }

    final NewAnimationActivity activity;
    final ImageView view;
}
