/*
 * A click dismisses the CustomDialog and then has the activity open MyWallet through openPage,
 * using a new Intent without extras.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WeddingHallWalletDialogClickListener implements View.OnClickListener {
	final WeddingHallActivity activity;
	final CustomDialog dialog;

	WeddingHallWalletDialogClickListener(WeddingHallActivity activity, CustomDialog customDialog) {
		this.activity = activity;
		this.dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		// 跳转到我的钱包。
		Intent intent2 = new Intent(this.activity, MyWallet.class);
		activity.openPage(intent2);
	}
}
