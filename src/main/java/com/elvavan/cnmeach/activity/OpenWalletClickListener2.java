/*
 * On click, dismisses the dialog and opens MyWallet through openActivity. FLAG_ACTIVITY_CLEAR_TOP
 * brings an existing MyWallet in the task forward and closes the activities above it, instead of
 * stacking another copy.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class OpenWalletClickListener2 implements View.OnClickListener {
	final ChatMain chatMain;
	final CustomDialog dialog;

	OpenWalletClickListener2(ChatMain chatMain, CustomDialog dialog) {
		this.chatMain = chatMain;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent1 = new Intent(chatMain, MyWallet.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		chatMain.openActivity(intent1);
	}

}
