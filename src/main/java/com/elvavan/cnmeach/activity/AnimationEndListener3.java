/*
 * Animation listener bound to a NewFriendInfo screen whose end callback is empty, so the animation
 * finishes with no follow-up action.
 */
package com.elvavan.cnmeach.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class AnimationEndListener3 extends AnimationListenerAdapter {
    final NewFriendInfo friendInfo;

    AnimationEndListener3(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
