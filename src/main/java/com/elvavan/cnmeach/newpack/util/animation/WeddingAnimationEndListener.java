/*
 * Closes the wedding animation sequence when the watched animation ends. It marks the animation
 * done, stops the hall's player, stores currentAnimation 7, stops effects, hides the view, shows
 * the wedding animation and broadcasts a wedding-chat check.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.WeddingHallActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import net.dalrira.AnimationConfig;
import net.dalrira.NotifyActions;

/**
 * 婚礼动画结束监听器
 */
final class WeddingAnimationEndListener implements Animation.AnimationListener {
    final View view;
    final AnimationConfig marryInfo;

    WeddingAnimationEndListener(View view, AnimationConfig marryInfo) {
        this.view = view;
        this.marryInfo = marryInfo;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Done is set first, so runnables that check App.weddingAnimationDone will refresh the
        // hall from now on.
        App.weddingAnimationDone = true;
        App.weddingAnimationRunning = false;
        if (WeddingHallActivity.animationPlayer != null) {
            WeddingHallActivity.animationPlayer.stop();
        }
        // commit writes the preference synchronously, so the stored value is in place before the
        // following steps.
        App.preferences.edit().putInt("currentAnimation", 7).commit();
        AnimationEffects.stopAnimations();
        view.setVisibility(View.GONE);

        // 显示婚礼动画
        AnimationEffects.showWeddingAnimation(this.marryInfo);

        Intent intent = new Intent(NotifyActions.notifyCheckWeddingChatIsShow);
        // The broadcast is sent from the activity ActivityTracker reports as current at this
        // moment.
        ActivityTracker.getInstance().getCurrentActivity().sendBroadcast(intent);
    }
}
