/*
 * Drives ProgressWheel redraws. Each message invalidates the wheel. While spinning, it also
 * advances progress by spinStep, wraps any value past 360 back to 0, and schedules the next
 * message after spinDelay.
 */
package com.elvavan.cnmeach.newpack.view.ProgressWheel;

import android.os.Handler;
import android.os.Message;

class JumpMessageHandler extends Handler {
	final ProgressWheel wheel;

	JumpMessageHandler(ProgressWheel wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		this.wheel.invalidate();
		if (this.wheel.spinning) {
			this.wheel.progress += this.wheel.spinStep;

			if (this.wheel.progress > 360) {
				this.wheel.progress = 0;
			}
			this.wheel.spinHandler.sendEmptyMessageDelayed(0, this.wheel.spinDelay);
		}
	}
}
