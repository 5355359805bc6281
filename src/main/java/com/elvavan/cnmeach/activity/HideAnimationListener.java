/*
 * When the hide animation ends, the popup anchor and services layout go to GONE, and code 604 is
 * queued on uiHandler to arrive hideHintDelay milliseconds later, so the follow-up hint waits
 * until after the animation.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

/**
 * 用于隐藏动画的监听器
 */
class HideAnimationListener extends AnimationListenerAdapter {
    final ChatMain chatMain;

    HideAnimationListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.chatMain.popupAnchor.setVisibility(View.GONE);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
        this.chatMain.uiHandler.sendEmptyMessageDelayed(604, this.chatMain.hideHintDelay);
    }
}
