/*
 * Animation listener that, once the animation it is attached to ends, asks the racetrack activity
 * to hide the stored view through goneView; the other callbacks are left to the adapter base.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class AnimationEndDismissListener extends AnimationListenerAdapter {
    final RacetrackActivity activity;
    final View view;

    AnimationEndDismissListener(RacetrackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goneView(view);
    }
}
