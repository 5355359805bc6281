/*
 * A SignalListener whose onSignal does nothing, so handing it over makes the signal a no-op.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class EmptyChatCallback2 implements SignalListener {
	final ChatMain chatMain;

	EmptyChatCallback2(ChatMain chatMain) {
		this.chatMain = chatMain;
	}

	@Override
	public void onSignal() {
	}

}
