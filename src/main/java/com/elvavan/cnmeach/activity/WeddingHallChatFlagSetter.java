/*
 * A Runnable whose only effect is to set the static WeddingHallActivity.chatFlag to true. Its
 * activity field is never read.
 */
package com.elvavan.cnmeach.activity;

class WeddingHallChatFlagSetter implements Runnable {
	final WeddingHallActivity activity;

	WeddingHallChatFlagSetter(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		WeddingHallActivity.chatFlag = true;
	}
}
