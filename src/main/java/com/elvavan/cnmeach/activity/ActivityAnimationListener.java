/*
 * Animation listener tied to an AnimationHandler host; it keeps that host but does nothing when an
 * animation ends.
 */
package com.elvavan.cnmeach.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class ActivityAnimationListener extends AnimationListenerAdapter {
	
	final AnimationHandler host;
	
	ActivityAnimationListener(AnimationHandler host){
		this.host = host;		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
	}

}
