/*
 * Dialog button listener that dismisses the given dialog, then opens MyWallet from the
 * gift-receiving activity using its animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WalletClickListener implements View.OnClickListener {
	final RecieveGiftsAcivity activity;
	private final CustomDialog dialog;

	/**
	 * @param customDialog
	 *            alert dialog
	 */
	WalletClickListener(RecieveGiftsAcivity activity, CustomDialog customDialog) {
		this.activity = activity;
		this.dialog = customDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity,
				MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
