/*
 * When the dialog's signal fires, closes the newpack CustomDialog and then opens MyWallet through
 * the activity's startActivityWithAnim transition.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class CheckMyMarryWalletCallback implements SignalListener {
	final CheckMyMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckMyMarryWalletCallback(CheckMyMarryHomeActivity checkMyMarryHomeActivity, CustomDialog dialog) {
		this.activity = checkMyMarryHomeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		// Dismissing before launching means the dialog is no longer showing when the user comes
		// back to this activity.
		this.dialog.dismiss();
		Intent intent = new Intent(this.activity, MyWallet.class);
		this.activity.startActivityWithAnim(intent);
	}
}
