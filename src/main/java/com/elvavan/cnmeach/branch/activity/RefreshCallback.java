package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Confirm button of the clear-purchases question (new dialog style): asks the server to delete
 * the purchase records.
 */
class RefreshCallback implements SignalListener {
	final MyBuyDetailsActivity activity;

	RefreshCallback(MyBuyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		activity.registerActionReceiver();
	}
}
