/*
 * Animation listener that does nothing when its animation ends, letting a ChatMain animation run
 * with no follow-up action.
 */
package com.elvavan.cnmeach.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class EmptyAnimationListener extends AnimationListenerAdapter {
    final ChatMain chatMain;

    EmptyAnimationListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
