package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class DialogConfirmListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	final CustomDialog dialog;
	DialogConfirmListener(GiftCategoryActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed first, then the wallet page is opened through the activity.
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.openPage(intent);
	}
}
