/*
 * SignalListener for the newpack CustomDialog that dismisses the dialog and then opens MyWallet
 * through startMyActivity. It repeats WalletPromptCallback's steps, and WalletClickListener does
 * the same for the older dialog type.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WalletDialogCallback implements SignalListener {
	final LooveeShowTimeActivity activity;
	final CustomDialog dialog;

	WalletDialogCallback(LooveeShowTimeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startMyActivity(intent);
	}
}
