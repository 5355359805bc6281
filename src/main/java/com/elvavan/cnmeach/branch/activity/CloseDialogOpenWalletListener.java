/*
 * Click handler that dismisses its CustomDialog and then opens the MyWallet screen through
 * LiTangActivity's startActivityWithAnim, using the activity as the Context of the explicit
 * Intent.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class CloseDialogOpenWalletListener  implements View.OnClickListener {
	final LiTangActivity activity;
	final CustomDialog dialog;

	CloseDialogOpenWalletListener(final LiTangActivity activity,
								  final CustomDialog dialog) {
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
