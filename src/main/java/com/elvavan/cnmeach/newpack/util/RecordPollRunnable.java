/*
 * Reposts itself on the owner's eventHandler every 250 ms and does nothing else.
 */
package com.elvavan.cnmeach.newpack.util;

class RecordPollRunnable implements Runnable {

	final ChatRecorder owner;

	RecordPollRunnable(ChatRecorder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.eventHandler.postDelayed(this, 250L);
	}

}
