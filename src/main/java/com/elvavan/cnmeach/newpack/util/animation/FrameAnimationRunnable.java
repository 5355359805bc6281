/*
 * Advances through AnimationEffects.wantFrames on lightImage, one frame per 100 ms. When counter
 * reaches the frame count, it hands off to championCloudTask.
 */
package com.elvavan.cnmeach.newpack.util.animation;

final class FrameAnimationRunnable implements Runnable {

    @Override
    public void run() {


        if (AnimationEffects.counter < AnimationEffects.wantFrames.length) {
            int resId = AnimationEffects.wantFrames[AnimationEffects.counter];
            // 逐帧更换背景图片
            if (AnimationEffects.lightImage != null)
                AnimationEffects.lightImage.setBackgroundResource(resId);
            AnimationEffects.counter++;
            // The next tick is scheduled through the AnimationEffects.imageRunnable field, not
            // through this instance directly.
            AnimationEffects.carHandler.postDelayed(AnimationEffects.imageRunnable, 100);
        } else {
            AnimationEffects.carHandler.post(AnimationEffects.championCloudTask);
        }
    }
}
