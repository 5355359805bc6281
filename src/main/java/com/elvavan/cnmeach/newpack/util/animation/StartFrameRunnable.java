/*
 * Starts the frame animation of the first untagged view in AnimationEffects.animList and marks
 * that view with a tag. It then posts avatarTask on carHandler after 700 ms.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.ArrayList;

final class StartFrameRunnable implements Runnable {
	
	@Override
	public void run() {
		for(ImageView animView : (ArrayList<ImageView>) AnimationEffects.animList) {
			if(animView == null) {
				continue;
			}
			// A non-empty tag marks a view that is already playing, so each run starts at most one
			// view; null entries are skipped.
			String tag = (String)animView.getTag();
			if(!TextUtils.isEmpty(tag)) {
				continue;
			}
			AnimationDrawable frameAnimation = (AnimationDrawable)animView.getBackground();
			if(frameAnimation != null) {
				frameAnimation.start();
				animView.setTag("hsh");
				break;
			}
		}
		AnimationEffects.carHandler.postDelayed(AnimationEffects.avatarTask, 700);
	}
}
