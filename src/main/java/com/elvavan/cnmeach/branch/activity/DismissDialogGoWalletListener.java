/*
 * Click handler that first dismisses the CustomDialog it was built with, then launches MyWallet
 * through startActivityWithAnim on the held LiTangActivity, which is also the Intent's Context.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class DismissDialogGoWalletListener implements View.OnClickListener {
	final LiTangActivity activity;
	final CustomDialog dialog;

	DismissDialogGoWalletListener(final LiTangActivity activity,
								  final CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity,
				MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
