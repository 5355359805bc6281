/*
 * Button handler that only closes the confirm dialog, so no message is deleted and no list is
 * refreshed.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Closes the dialog and leaves all messages unchanged.
 */
class ConfirmDialogNegativeListener implements DialogInterface.OnClickListener {

	final OfflineMsgActivity activity;
	final CustomDialog dialog;

	ConfirmDialogNegativeListener(final OfflineMsgActivity activity, final CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// The button index is ignored, so any button wired to this listener just closes the
		// dialog.
		dialog.dismiss();
	}

}
