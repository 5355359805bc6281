/*
 * On its signal, dismisses the MessageDialog it was given and then starts the MyWallet screen from
 * CarRankActivity.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.MessageDialog;

/**
 * Recharge button of the one-button shortfall dialog: closes it and opens the wallet.
 */
class GoldRechargeListener implements SignalListener {
	final CarRankActivity activity;
	final MessageDialog dialog;

	GoldRechargeListener(CarRankActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		// Dismissed first, so the dialog is gone before the wallet screen is started.
		dialog.dismiss();
		// Explicit intent naming MyWallet, with no extras attached.
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
