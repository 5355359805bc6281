/*
 * Ends the plaza animation. It drops the App running flag, clears the shared effects, then posts
 * PLAZA_ANIMATION_END on the default EventBus.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.App;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * 动画结束并重置状态的Runnable
 */
final class AnimationEndResetRunnable implements Runnable {


    @Override
    public void run() {
        App.plazaAnimationRunning = false;

        AnimationEffects.clearEffects();

        de.greenrobot.event.EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
    }
}
