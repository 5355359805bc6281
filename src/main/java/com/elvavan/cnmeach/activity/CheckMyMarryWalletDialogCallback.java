/*
 * SignalListener for a newpack CustomDialog on CheckMyMarryHomeActivity; on signal, it dismisses
 * the dialog and starts MyWallet with the activity's animated launch.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class CheckMyMarryWalletDialogCallback implements SignalListener {
	final CheckMyMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckMyMarryWalletDialogCallback(CheckMyMarryHomeActivity checkMyMarryHomeActivity, CustomDialog dialog) {
		this.activity = checkMyMarryHomeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		this.dialog.dismiss();
		// The Intent names MyWallet directly and uses the activity as its context, so the wallet
		// screen is started from the activity.
		Intent intent = new Intent(this.activity, MyWallet.class);
		this.activity.startActivityWithAnim(intent);
	}
}
