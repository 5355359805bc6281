/*
 * When its animation ends, hides the target view and uses the mode set at construction to pick an
 * action. For modes 1 to 5 it stops running animations and shows one of five wedding effects. Each
 * effect gets the activity that ActivityTracker reports as current,
 * WeddingHallActivity.pendingLoad, and the captured order and profile. Any other mode only hides
 * the view.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.activity.WeddingHallActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

final class WeddingModeListener implements Animation.AnimationListener {
    final View targetView;
    /**
     * This value picks the effect in onAnimationEnd: 1 to 5 select the first to fifth effect, and
     * any other value only hides the view.
     */
    final int mode;
    final OrderInfo orderInfo;
    final AnimationConfig profile;

    WeddingModeListener(View targetView, int mode, OrderInfo orderInfo, AnimationConfig profile) {
        this.targetView = targetView;
        this.mode = mode;
        this.orderInfo = orderInfo;
        this.profile = profile;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // INVISIBLE is set before the switch, so every mode, unknown ones included, leaves the
        // view hidden but still holding its space in the layout.
        targetView.setVisibility(View.INVISIBLE);
        switch (mode) {
            case 1:
                // Every case calls stopAnimations before building its effect, so the new effect
                // does not start alongside what was already running.
                AnimationEffects.stopAnimations();
                // The current activity and pendingLoad are read when the animation ends, not when
                // the listener was built, so the effect uses whatever is current at that moment.
                AnimationEffects.showFirstWeddingEffect(
                        ActivityTracker.getInstance().getCurrentActivity(),
                        WeddingHallActivity.pendingLoad,
                        orderInfo,
                        profile
                );
                break;
            case 2:
                AnimationEffects.stopAnimations();
                AnimationEffects.showSecondWeddingEffect(
                        ActivityTracker.getInstance().getCurrentActivity(),
                        WeddingHallActivity.pendingLoad,
                        orderInfo,
                        profile
                );
                break;
            case 3:
                AnimationEffects.stopAnimations();
                AnimationEffects.showThirdWeddingEffect(
                        ActivityTracker.getInstance().getCurrentActivity(),
                        WeddingHallActivity.pendingLoad,
                        orderInfo,
                        profile
                );
                break;
            case 4:
                AnimationEffects.stopAnimations();
                AnimationEffects.showFourthWeddingEffect(
                        ActivityTracker.getInstance().getCurrentActivity(),
                        WeddingHallActivity.pendingLoad,
                        orderInfo,
                        profile
                );
                break;
            case 5:
                AnimationEffects.stopAnimations();
                AnimationEffects.showFifthWeddingEffect(
                        ActivityTracker.getInstance().getCurrentActivity(),
                        WeddingHallActivity.pendingLoad,
                        orderInfo,
                        profile
                );
                break;
            default:
                break;
        }
    }
}
