/*
 * On confirmation, reloads person info while the oath text is being edited, and otherwise submits
 * the recorded oath.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class WeddingCerConfirmListener implements SignalListener {

	final WeddingCerArrangeActivity activity;

	WeddingCerConfirmListener(WeddingCerArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		if (activity.isEditingTxt) {
			activity.loadPersonInfo(null);
		} else {
			activity.submitRecordedOath();
		}
	}

}
