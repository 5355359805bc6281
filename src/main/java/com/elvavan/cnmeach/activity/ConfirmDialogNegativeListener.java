package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.ConfirmDialog;

/**
 * Closes the dialog and leaves all messages unchanged.
 */
class ConfirmDialogNegativeListener implements DialogInterface.OnClickListener {

	final OfflineMsgActivity activity;
	final ConfirmDialog dialog;

	ConfirmDialogNegativeListener(final OfflineMsgActivity activity, final ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}

}
