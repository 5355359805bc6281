package com.elvavan.cnmeach.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

/**
 * Flips the plaza's super-top item again two seconds after each flip, for as long as the
 * "isFirstShowUserSuperTop" preference is still true (it turns false once the user has seen it).
 */
final class OverturnBackListener implements Animation.AnimationListener {
    final Context context;
    final View view;
    final Animation animation;

    OverturnBackListener(Context context, View view, Animation animation) {
        this.context = context;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (App.preferences != null && App.preferences.getBoolean("isFirstShowUserSuperTop", true)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view.getVisibility() == View.VISIBLE) {
                        view.startAnimation(OverturnBackListener.this.animation);
                    }
                }
            }, 2000);
        }
    }
}
