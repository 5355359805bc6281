/*
 * Does the same end-of-fade cleanup as FadeOutEndListener, except for the order: view goes to
 * AnimationEffects.hideView before otherView's animation is cleared. Afterwards the
 * "NewFriendInfo" image cache tag is switched off and a PLAZA_ANIMATION_END RequestInfo is posted
 * on the default EventBus.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;
import de.greenrobot.event.EventBus;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

final class FadeOutEndListenerReversed implements Animation.AnimationListener {
    final View view;
    final View otherView;
    final Context context;

    FadeOutEndListenerReversed(View view, View otherView, Context context) {
        this.view = view;
        this.otherView = otherView;
        this.context = context;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
        // By this point view has already had its animation cleared and been set to GONE.
        AnimationEffects.hideView(view);
        otherView.clearAnimation();
        App.fromContext(context).getImageCache().setTagActive(false, "NewFriendInfo");
        EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
};
