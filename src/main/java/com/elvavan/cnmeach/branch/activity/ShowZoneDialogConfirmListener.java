package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

/**
 * Confirm of "open a show room?": closes the question and asks the server to create the room.
 */
class ShowZoneDialogConfirmListener implements SignalListener {
	final ShowZoneMainTempActivity activity;
	final CustomDialog dialog;

	ShowZoneDialogConfirmListener(ShowZoneMainTempActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();
		activity.requestCreateShow();
	}
}
