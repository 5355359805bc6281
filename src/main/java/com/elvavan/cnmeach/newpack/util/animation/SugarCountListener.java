/*
 * Counts finished sugar animations in the static AnimationEffects.candyPhase and hides each view
 * when its animation ends. It calls stopAnimations once the count reaches 100.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

final class SugarCountListener implements Animation.AnimationListener {
    final View view;

    SugarCountListener(View view) {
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
        AnimationEffects.candyPhase++;
        // Because the check is equality, only the step from 99 to 100 triggers the stop.
        if (AnimationEffects.candyPhase == 100) {
            LogUtil.error("喜糖，已经》100 = " + AnimationEffects.candyPhase);
            AnimationEffects.stopAnimations();
        }
    }
}
