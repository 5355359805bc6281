/*
 * Hides and clears the view whose animation ended and counts that end in the shared
 * AnimationEffects.pageIndex. Once one end is counted, it also hides AnimationEffects.currentView
 * and finishes the open NewAnimationActivity, if there is one.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

final class HideFinishCounterListener implements Animation.AnimationListener {
    final View targetView;

    HideFinishCounterListener(View targetView) {
        this.targetView = targetView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.GONE);
        targetView.clearAnimation();
        AnimationEffects.pageIndex++;
        // With the threshold at 1 and the counter starting from 0, the very first end closes the
        // page. Each later end repeats the close.
        if (AnimationEffects.pageIndex >= 1) {
            if (AnimationEffects.currentView != null) {
                AnimationEffects.currentView.setVisibility(View.GONE);
                AnimationEffects.currentView.clearAnimation();
            }
            if (NewAnimationActivity.instance != null) {
                NewAnimationActivity.instance.finish();
            }
        }
    }
}
