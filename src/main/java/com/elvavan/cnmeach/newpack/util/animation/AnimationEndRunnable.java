/*
 * Clears the shared effects and posts PLAZA_ANIMATION_END on the default EventBus. Unlike
 * AnimationEndResetRunnable, it leaves App.plazaAnimationRunning untouched.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * 动画结束Runnable
 */
final class AnimationEndRunnable implements Runnable {

    @Override
    public void run() {
        AnimationEffects.clearEffects();
        de.greenrobot.event.EventBus.getDefault().post(new RequestInfo(EventType.PLAZA_ANIMATION_END));
    }
}
