/*
 * Signal listener for a ConfirmDialog: on the signal it dismisses the dialog, then starts MyWallet
 * with the activity's animated start, the activity serving as the Intent's Context.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.ConfirmDialog;

class RechargePromptListener implements SignalListener {
	final LiTangActivity activity;
	final ConfirmDialog dialog;

	RechargePromptListener(final LiTangActivity activity,
						   final ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
