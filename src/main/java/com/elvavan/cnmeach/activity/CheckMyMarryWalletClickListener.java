/*
 * Button click in a util CustomDialog on CheckMyMarryHomeActivity that closes the dialog and opens
 * the MyWallet screen with the activity's transition animation.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CheckMyMarryWalletClickListener implements View.OnClickListener {
	final CheckMyMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckMyMarryWalletClickListener(CheckMyMarryHomeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		// An explicit Intent, so MyWallet is resolved by class rather than by action.
		Intent intent = new Intent(this.activity, MyWallet.class);
		this.activity.startActivityWithAnim(intent);
	}
}
