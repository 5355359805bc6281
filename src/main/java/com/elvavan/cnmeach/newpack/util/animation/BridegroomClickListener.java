/*
 * Click handler that checks whether the profile's role is exactly "bridegroom" and, unless an
 * animation is running, passes that flag, the activity and the profile to
 * AnimationEffects.broadcastAgreeAnswer.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;

import net.dalrira.AnimationConfig;

final class BridegroomClickListener implements View.OnClickListener {
    final AnimationConfig profile;
    final BaseActivity activity;

    BridegroomClickListener(AnimationConfig profile, BaseActivity activity) {
        this.profile = profile;
        this.activity = activity;
    }

    public void onClick(View view) {
        boolean isBridegroom = false;
        if ("bridegroom".equals(profile.getRole())) {
            isBridegroom = true;
        }
        // Clicks while AnimationEffects.running is set are dropped, so no answer goes out
        // mid-animation.
        if (!AnimationEffects.running) {
            AnimationEffects.broadcastAgreeAnswer(activity, isBridegroom, profile);
        }
    }
}
