/*
 * Signal listener that ties one dialog to the mall activity that showed it. Both are fixed at
 * construction, so each dialog needs its own listener instance.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class NoMoneyDialogConfirmListener implements SignalListener {
	
	final AllMallMainActivity activity;
	final CustomDialog dialog;
	
	NoMoneyDialogConfirmListener(AllMallMainActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		// Dismisses the dialog first, then opens MyWallet from the mall screen.
		dialog.dismiss();
		// The mall activity, not the dialog, is the intent's context.
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}

}
