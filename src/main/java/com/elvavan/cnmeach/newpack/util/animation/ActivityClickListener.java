/*
 * Forwards a click to AnimationEffects.handleActivityClick with the activity and config captured
 * at construction, but ignores the click entirely while the shared AnimationEffects.paused flag is
 * set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;

final class ActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final net.dalrira.AnimationConfig payload;

    ActivityClickListener(BaseActivity activity, net.dalrira.AnimationConfig payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        if (!AnimationEffects.paused) {
            AnimationEffects.handleActivityClick(activity, payload);
        }
    }
}
