/*
 * Closes the dialog and opens MyWallet through the activity's animated start;
 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an already running MyWallet in the task
 * instead of stacking another.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class WalletClickListener implements View.OnClickListener {
	final CarRankActivity activity;

	WalletClickListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View v) {
		dialog.dismiss();
		 Intent intent = new Intent(activity, MyWallet.class);
		 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 activity.startActivityWithAnim(intent);
	}

	private final CustomDialog dialog;
}
