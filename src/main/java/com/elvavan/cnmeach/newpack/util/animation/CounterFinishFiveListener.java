/*
 * Hides the view whose animation ended, clears its animation and counts that end in the shared
 * AnimationEffects.bannerStep. Once five ends are counted, it also hides
 * AnimationEffects.currentView and finishes the open NewAnimationActivity, if there is one.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

final class CounterFinishFiveListener implements Animation.AnimationListener {
    final View targetView;

    CounterFinishFiveListener(View targetView) {
        this.targetView = targetView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.GONE);
        targetView.clearAnimation();
        AnimationEffects.bannerStep++;
        // Every listener that adds to bannerStep feeds one total, so the fifth end across all of
        // them closes the page. Later ends repeat the close, since nothing here lowers the
        // counter.
        if (AnimationEffects.bannerStep >= 5) {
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
