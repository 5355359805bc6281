package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1: the pet information arrived (onGrabSuccess) and is shown on the UI thread.
 */
class PetDataHandler extends Handler {
	final CutePetActivity activity;

	PetDataHandler(CutePetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.bindPetData();
		}
	}
}
