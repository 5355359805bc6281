/*
 * Turns every message it receives, whatever its contents, into one frame step of its TurnAnimator.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

class FrameHandler extends Handler {

final TurnAnimator animator;

FrameHandler(TurnAnimator animator) {
	this.animator = animator;
}

@Override
public void handleMessage(Message msg) {
	animator.nextFrame();
}
}
