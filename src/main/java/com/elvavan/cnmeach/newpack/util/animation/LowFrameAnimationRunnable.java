/*
 * Shows AnimationEffects.hugFrames one at a time as lightImage's background, ticking every 10 ms
 * on carHandler. Once the shared counter passes the end, it posts clearRunnable to mainHandler.
 */
package com.elvavan.cnmeach.newpack.util.animation;

final class LowFrameAnimationRunnable implements Runnable {

    @Override
    public void run() {
        if (AnimationEffects.counter < AnimationEffects.hugFrames.length) {
            int resId = AnimationEffects.hugFrames[AnimationEffects.counter];
            // 逐帧更换背景图片
            if (AnimationEffects.lightImage != null)
                AnimationEffects.lightImage.setBackgroundResource(resId);
            AnimationEffects.counter++;

        } else {

            AnimationEffects.mainHandler.post(AnimationEffects.clearRunnable);
        }

        // It reschedules on every tick, including after the frames end.
        AnimationEffects.carHandler.postDelayed(this, 10);
    }
}
