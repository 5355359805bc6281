/*
 * Runs the same steps as HideAnimationFinishRunnable. With a non-null currentView, it hides and
 * clears that view, then finishes NewAnimationActivity if an instance exists.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

/**
 * 隐藏当前动画视图并关闭动画页面
 */
final class HideAnimationRunnable implements Runnable {

    @Override
    public void run() {
        // A null current view means the activity is left open.
        if (AnimationEffects.currentView != null) {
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
