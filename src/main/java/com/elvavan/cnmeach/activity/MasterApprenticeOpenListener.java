/*
 * When signalled, dismisses the dialog and then opens MasterAndApprenticeDetailsActivity with
 * view_type 1 through ChatMain.openActivity, so the details screen opens with the dialog already
 * closed.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeDetailsActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class MasterApprenticeOpenListener implements SignalListener {
	final ChatMain chatMain;
	final CustomDialog dialog;

	MasterApprenticeOpenListener(ChatMain chatMain, CustomDialog dialog) {
		this.chatMain = chatMain;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();
		Intent it = new Intent(chatMain,
				MasterAndApprenticeDetailsActivity.class);
		it.putExtra("view_type", 1);
		chatMain.openActivity(it);
	}
}
