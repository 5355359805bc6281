/*
 * Finishes EditWeddingOathActivity when signalled. Nothing is stored or cleared first, so unsaved
 * oath text goes away with the activity.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Confirms leaving the oath editor without saving.
 */
class CancelEditListener implements SignalListener {
	final EditWeddingOathActivity activity;

	CancelEditListener(EditWeddingOathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		activity.finish();
	}
}
