package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Runs the activity's confirm action first, then closes confirmDialog.
 */
class OfflineMsgRefreshCallback implements SignalListener {

	final OfflineMsgActivity activity;

	OfflineMsgRefreshCallback(final OfflineMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSignal() {
		activity.handleConfirm();
		activity.confirmDialog.dismiss();
	}
}
