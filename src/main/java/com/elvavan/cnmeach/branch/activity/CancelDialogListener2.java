/*
 * Dialog click callback that dismisses the CustomDialog it was built with and changes nothing
 * else.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * "No" of the clear-purchases question: only closes it.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final MyBuyDetailsActivity activity;
	final CustomDialog dialog;

	CancelDialogListener2(MyBuyDetailsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// The which argument is ignored, so any button wired to this listener just closes the same
		// dialog.
		dialog.dismiss();
	}
}
