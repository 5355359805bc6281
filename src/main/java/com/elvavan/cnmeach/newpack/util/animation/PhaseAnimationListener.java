/*
 * Counts ends of a repeating animation in AnimationEffects.cycleCount and hides the target view on
 * each end. At counts 9, 18 and 27 it sets frameStep to 2, 3 and 4 and shows the curtain fireworks
 * again with the captured activity, container, order and profile. At 45 or more the counter goes
 * back to 0 and frameStep to 1, which starts the cycle over.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.elvavan.cnmeach.activity.BaseActivity;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

final class PhaseAnimationListener implements Animation.AnimationListener {
    final View targetView;
    final BaseActivity activity;
    final FrameLayout container;
    final OrderInfo orderInfo;
    final AnimationConfig profile;

    PhaseAnimationListener(View targetView, BaseActivity activity, FrameLayout container,
                           OrderInfo orderInfo, AnimationConfig profile) {
        this.targetView = targetView;
        this.activity = activity;
        this.container = container;
        this.orderInfo = orderInfo;
        this.profile = profile;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        AnimationEffects.cycleCount++;
        targetView.setVisibility(View.GONE);
        // These are exact matches, so a count moved past 9, 18 or 27 by another writer skips that
        // phase. For example, ends 1 to 8 only hide the view, end 9 sets frameStep to 2, and ends
        // 28 to 44 only hide.
        if (AnimationEffects.cycleCount == 9) {
            AnimationEffects.frameStep = 2;
            AnimationEffects.showCurtainFireworks(activity, container, orderInfo, profile);
        } else if (AnimationEffects.cycleCount == 18) {
            AnimationEffects.frameStep = 3;
            AnimationEffects.showCurtainFireworks(activity, container, orderInfo, profile);
        } else if (AnimationEffects.cycleCount == 27) {
            AnimationEffects.frameStep = 4;
            AnimationEffects.showCurtainFireworks(activity, container, orderInfo, profile);
        } else if (AnimationEffects.cycleCount >= 45) {
            AnimationEffects.cycleCount = 0;
            AnimationEffects.frameStep = 1;
        }
    }
}
