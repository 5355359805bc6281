/*
 * Passes a progress value on to the wedding hall only when the inherited code is 2; other codes
 * are ignored.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.callback.SmileyCallback;

class WeddingHallProgressListener extends SmileyCallback {

	final WeddingHallActivity activity;

	WeddingHallProgressListener(WeddingHallActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onResult(final int progress) {
		switch (code) {
			case 2:
				WeddingHallActivity.updateProgress(activity, progress);
				break;
			default:
				break;
		}
	}
}
