package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Action button of the "not enough to upgrade" dialog: closes it and opens the wallet to recharge.
 */
class JindouRechargeCancelListener implements View.OnClickListener {
	final CarRankActivity activity;
	private final CustomDialog dialog;

	JindouRechargeCancelListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
