package com.elvavan.cnmeach.branch.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * "Yes" of the clear-purchases question: closes it and asks the server to delete the purchase
 * records.
 */
class ConfirmClearListener implements DialogInterface.OnClickListener {
	final MyBuyDetailsActivity activity;
	final CustomDialog dialog;

	ConfirmClearListener(MyBuyDetailsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		activity.registerActionReceiver();
	}
}
