/*
 * Supplies empty start and repeat callbacks, so subclasses only implement onAnimationEnd.
 */
package com.elvavan.cnmeach.animation;

import android.view.animation.Animation;

 public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation arg0) {
        	
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
        	
	}

}
