/*
 * A signal from the dialog dismisses it, after which the activity opens MyWallet through openPage
 * with a new, extra-free Intent.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WeddingHallWalletDialogCallback implements SignalListener {
	final WeddingHallActivity activity;
	final CustomDialog dialog;

	WeddingHallWalletDialogCallback(WeddingHallActivity activity, CustomDialog customDialog) {
		this.activity = activity;
		this.dialog = customDialog;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();

		// 跳转到我的钱包。
		Intent intent2 = new Intent(this.activity, MyWallet.class);
		activity.openPage(intent2);
	}
}
