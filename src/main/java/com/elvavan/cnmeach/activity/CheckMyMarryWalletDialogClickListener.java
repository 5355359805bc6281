/*
 * View click handler for a util CustomDialog on CheckMyMarryHomeActivity; it dismisses the dialog
 * and starts MyWallet through startActivityWithAnim.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CheckMyMarryWalletDialogClickListener implements View.OnClickListener {
	final CheckMyMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckMyMarryWalletDialogClickListener(CheckMyMarryHomeActivity checkMyMarryHomeActivity, CustomDialog dialog) {
		this.activity = checkMyMarryHomeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		// The dialog is closed before the launch, so it is gone by the time MyWallet appears.
		Intent intent = new Intent(this.activity, MyWallet.class);
		this.activity.startActivityWithAnim(intent);
	}
}
