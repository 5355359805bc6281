/*
 * When the dialog signals, dismisses it and then opens MyWallet through the activity's openPage,
 * using a new Intent with no extras.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class WeddingHallWalletCallback implements SignalListener {
	final WeddingHallActivity activity;
	final CustomDialog dialog;

	WeddingHallWalletCallback(WeddingHallActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();

		// 跳转到我的钱包。
		Intent intent2 = new Intent(this.activity, MyWallet.class);
		activity.openPage(intent2);
	}
}
