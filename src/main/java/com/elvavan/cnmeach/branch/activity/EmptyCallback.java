package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The rank dialog's first button: the dialog closes itself and nothing else happens.
 */
class EmptyCallback implements SignalListener {
	final MainActivity activity;

	EmptyCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
	}
}
