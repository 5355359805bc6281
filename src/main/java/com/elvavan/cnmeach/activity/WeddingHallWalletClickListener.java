/*
 * On a click, dismisses the dialog first, then asks the activity to open MyWallet with a fresh
 * Intent carrying no extras.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WeddingHallWalletClickListener implements View.OnClickListener {
	final WeddingHallActivity activity;
	final CustomDialog dialog;

	WeddingHallWalletClickListener(WeddingHallActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		// 跳转到我的钱包。
		Intent intent2 = new Intent(this.activity, MyWallet.class);
		activity.openPage(intent2);
	}
}
