/*
 * Handler that adds no message handling of its own; the player uses it only to post and remove its
 * timed runnables.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {

	final ShowVoicePlayer player;

	PlayerHandler(ShowVoicePlayer p) {
		player = p;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
