/*
 * Handles the wallet button of a CustomDialog by dismissing the dialog first, then building an
 * explicit MyWallet intent and starting it through the activity's startActivityWithAnim.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class DialogWalletClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	final CustomDialog dialog;

	DialogWalletClickListener(GiftCategoryActivity giftActivity, CustomDialog customDialog) {
		activity=giftActivity;
		dialog=customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
