/*
 * Receives FrameAnimator's start and finish notifications.
 */
package com.elvavan.cnmeach.newpack.util.animation.frame;

public interface FrameAnimatorCallback {
	void onStart();
	void onFinish();
}
