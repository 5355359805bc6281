package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirms stopping the online notice for this user: the dialog closes and the subscription is
 * switched off.
 */
class UnsubscribeConfirmListener implements DialogInterface.OnClickListener {
	final NewFriendInfo activity;
	final CustomDialog dialog;

	UnsubscribeConfirmListener(NewFriendInfo activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		activity.toggleSubscribe();
	}
}
