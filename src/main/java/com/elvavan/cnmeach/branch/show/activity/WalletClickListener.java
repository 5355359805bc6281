/*
 * Click handler for the util-package CustomDialog that dismisses the dialog first, so it is gone
 * before the MyWallet screen opens through the activity's startMyActivity.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class WalletClickListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;
	final CustomDialog dialog;

	WalletClickListener(LooveeShowTimeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startMyActivity(intent);
	}
}
