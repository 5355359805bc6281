/*
 * Signal callback that closes the gift edit activity each time the signal fires.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class FinishSignalListener implements SignalListener {
	final EditGiftAcitivty activity;
	FinishSignalListener(EditGiftAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		activity.finish();
	}
	
}
