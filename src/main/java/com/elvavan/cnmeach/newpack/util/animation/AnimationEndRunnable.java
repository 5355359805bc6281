package com.elvavan.cnmeach.newpack.util.animation;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * 动画结束Runnable
 */
final class AnimationEndRunnable implements Runnable {

    /**
     * Clears effects before passing PLAZA_ANIMATION_END on.
     */
    @Override
    public void run() {
        AnimationEffects.clearEffects();
        c.a.a.c_2.a().c(new RequestInfo(EventType.PLAZA_ANIMATION_END));
    }
}
