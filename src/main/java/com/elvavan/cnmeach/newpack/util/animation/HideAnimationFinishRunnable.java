/*
 * Hides and clears the shared current animation view and finishes NewAnimationActivity. It does
 * neither unless AnimationEffects.currentView is non-null when it runs.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;

/**
 * 隐藏当前动画视图并关闭动画页面
 */
final class HideAnimationFinishRunnable implements Runnable {

    @Override
    public void run() {
        // Unlike ActivityHideRunnable, a null view here also skips finishing the activity.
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
