/*
 * On its signal, dismisses the CustomDialog it was given and does nothing else.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

/**
 * Cancel of "open a show room?": only closes the question.
 */
class ShowZoneDialogCancelListener implements SignalListener {
	final ShowZoneMainTempActivity activity;
	final CustomDialog dialog;

	ShowZoneDialogCancelListener(ShowZoneMainTempActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		// Only the dialog is closed; the activity's state and any room request are left untouched.
		dialog.dismiss();
	}
}
