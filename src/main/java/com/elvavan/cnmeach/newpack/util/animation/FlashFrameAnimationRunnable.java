/*
 * Steps through AnimationEffects.bianpaoFrames every 160 ms, setting each frame as the background
 * of lightImage and glowImage. Once the frames run out, it posts clearRunnable to mainHandler.
 */
package com.elvavan.cnmeach.newpack.util.animation;

final class FlashFrameAnimationRunnable implements Runnable {

    @Override
    public void run() {


        if (AnimationEffects.counter < AnimationEffects.bianpaoFrames.length) {
            int resId = AnimationEffects.bianpaoFrames[AnimationEffects.counter];
            // 逐帧更换背景图片
            if (AnimationEffects.lightImage != null) {
                AnimationEffects.lightImage.setBackgroundResource(resId);

            }
            if (AnimationEffects.glowImage != null) {
                AnimationEffects.glowImage.setBackgroundResource(resId);

            }
            AnimationEffects.counter++;

        } else {
            AnimationEffects.mainHandler.post(AnimationEffects.clearRunnable);

        }


        // Rescheduling is unconditional. After the last frame, each tick posts clearRunnable again
        // until this runnable is removed from carHandler.
        AnimationEffects.carHandler.postDelayed(this, 160);
    }
}
