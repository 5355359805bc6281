/*
 * Counts finished red-packet animations in the static AnimationEffects.hongbaoPhase and hides each
 * view as its animation ends. It calls stopAnimations when the count reaches 100.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

final class RedPacketCountListener implements Animation.AnimationListener {
    final View view;

    RedPacketCountListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
        AnimationEffects.hongbaoPhase++;
        // The check is equality, so it fires once, as the count goes from 99 to 100, and not on
        // later ends.
        if (AnimationEffects.hongbaoPhase == 100) {
            LogUtil.error("红包，已经》100 = " + AnimationEffects.hongbaoPhase);
            AnimationEffects.stopAnimations();
        }
    }
}
