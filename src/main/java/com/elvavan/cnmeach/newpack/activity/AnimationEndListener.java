/*
 * Animation listener whose only action comes at animation end, when it hands its stored view to
 * the activity's goneView, just as AnimationEndDismissListener does.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class AnimationEndListener extends AnimationListenerAdapter {
    final RacetrackActivity activity;
    final View view;

    AnimationEndListener(RacetrackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goneView(view);
    }
}
