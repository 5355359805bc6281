/*
 * Click handler for a util CustomDialog on CheckOtherMarryHomeActivity that closes the dialog and
 * then launches MyWallet through startActivityWithAnim.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CheckOtherMarryWalletClickListener implements View.OnClickListener {
	final CheckOtherMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckOtherMarryWalletClickListener(CheckOtherMarryHomeActivity checkOtherMarryHomeActivity, CustomDialog dialog) {
		this.activity = checkOtherMarryHomeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		// The wallet screen is started from the activity, using the activity as the Intent's
		// context and naming MyWallet by class.
		Intent intent = new Intent(this.activity, MyWallet.class);
		this.activity.startActivityWithAnim(intent);
	}
}
