/*
 * Works with StartFrameRunnable through the same view tags. It stops the frame animation of the
 * first tagged view in animList, moves that view to random layout params and clears its tag so it
 * can be started again. It then posts crackerTickRunnable on carHandler after a random delay.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

final class StopFrameRunnable implements Runnable {
	
	@Override
	public void run() {
		Random r = new Random();
		for(ImageView animView : (ArrayList<ImageView>) AnimationEffects.animList) {
			// Untagged views are not playing and are passed over; at most one view is stopped per
			// run.
			String tag = (String)animView.getTag();
			if(TextUtils.isEmpty(tag)) {
				continue;
			}
			AnimationDrawable frameAnimation = (AnimationDrawable)animView.getBackground();
			if(frameAnimation != null) {
				frameAnimation.stop();
				animView.setLayoutParams(AnimationEffects.createRandomLayoutParams());
				animView.setTag(null);
				break;
			}
		}
		// nextInt(4) returns 0 to 3, mapped to 350, 450, 550 or 650 ms; for example, 2 gives 550
		// ms.
		switch(r.nextInt(4)) {
		case 1:
			AnimationEffects.carHandler.postDelayed(AnimationEffects.crackerTickRunnable, 450);
			break;
		case 2:
			AnimationEffects.carHandler.postDelayed(AnimationEffects.crackerTickRunnable, 550);
			break;
		case 3:
			AnimationEffects.carHandler.postDelayed(AnimationEffects.crackerTickRunnable, 650);
			break;
		case 0:
			AnimationEffects.carHandler.postDelayed(AnimationEffects.crackerTickRunnable, 350);
			break;
		}
	}
}
