/*
 * Runs the cleanup once a fade-out on view finishes: it stops the animations on both views and
 * removes view from layout. It then passes view to AnimationEffects.hideView, switches the image
 * cache's "NewFriendInfo" tag off, and posts a PLAZA_ANIMATION_END RequestInfo on the default
 * EventBus.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;
import de.greenrobot.event.EventBus;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

final class FadeOutEndListener implements Animation.AnimationListener {
    final View view;
    final View otherView;
    final Context context;

    FadeOutEndListener(View view, View otherView, Context context) {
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
        otherView.clearAnimation();
        AnimationEffects.hideView(view);
        // The context is used only here, to reach the App's image cache.
        App.fromContext(context).getImageCache().setTagActive(false, "NewFriendInfo");
        EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
};
