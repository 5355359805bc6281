/*
 * Re-applies the shared flowerIndex2 resource as the background of each view in
 * AnimationEffects.animList and, while animating is set, starts that view's AnimationDrawable. It
 * then reposts itself on loopHandler every 50 ms.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import java.util.ArrayList;

final class FrameLoopRunnable implements Runnable {
	
	@Override
	public void run() {
		for(ImageView animView : (ArrayList<ImageView>) AnimationEffects.animList) {
			animView.setBackgroundResource(AnimationEffects.flowerIndex2);
			if(AnimationEffects.animating) {
				AnimationEffects.frameAnimation = (AnimationDrawable)animView.getBackground();
				if (AnimationEffects.frameAnimation != null) {
					AnimationEffects.frameAnimation.start();
				}
			}
		}
		AnimationEffects.loopHandler.postDelayed(this, 50);
	}
}
