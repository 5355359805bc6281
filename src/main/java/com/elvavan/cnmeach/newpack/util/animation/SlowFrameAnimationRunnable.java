/*
 * Plays AnimationEffects.kissFrames as lightImage backgrounds at one frame per 30 ms on
 * carHandler. Once the shared counter is past the end, it posts clearRunnable to mainHandler.
 */
package com.elvavan.cnmeach.newpack.util.animation;

final class SlowFrameAnimationRunnable implements Runnable {

    @Override
    public void run() {
        if (AnimationEffects.counter < AnimationEffects.kissFrames.length) {
            int resId = AnimationEffects.kissFrames[AnimationEffects.counter];
            // 逐帧更换背景图片
            if (AnimationEffects.lightImage != null)
                AnimationEffects.lightImage.setBackgroundResource(resId);
            AnimationEffects.counter++;

        } else {
            AnimationEffects.mainHandler.post(AnimationEffects.clearRunnable);

        }
        // Rescheduling is unconditional and continues after the last frame as well.
        AnimationEffects.carHandler.postDelayed(this, 30);
    }
}
