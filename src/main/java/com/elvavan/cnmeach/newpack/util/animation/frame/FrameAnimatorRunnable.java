/*
 * Posted once per frame by FrameAnimator. It adds the current frame's duration to elapsedTime and
 * advances, or calls finish if the animator is no longer running.
 */
package com.elvavan.cnmeach.newpack.util.animation.frame;

class FrameAnimatorRunnable implements Runnable {
	final FrameAnimator animator;
	
	FrameAnimatorRunnable(FrameAnimator animator) {
		this.animator = animator;
	}
	@Override
	public void run() {
		if(!animator.running) {
			animator.finish();
		} else {
			animator.elapsedTime += animator.durations[animator.currentFrame];
			animator.showNextFrame();
		}
	}
}
