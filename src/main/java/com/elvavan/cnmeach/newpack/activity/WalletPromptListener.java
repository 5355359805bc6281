/*
 * Connects a PopupDialog's signal to the wallet screen. It holds both the dialog and the activity
 * so the dialog can be closed before MyWallet opens with the activity's animated start. It is the
 * SignalListener counterpart of the CustomDialog-based wallet click listener.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class WalletPromptListener implements SignalListener {
	final GiftCategoryActivity activity;
	final PopupDialog dialog;
	
	WalletPromptListener(GiftCategoryActivity giftActivity, PopupDialog popupDialog) {
		activity=giftActivity;
		dialog=popupDialog;
	}
	
	/**
	 * Called when the PopupDialog signals. Dismisses it, then passes a MyWallet intent to
	 * activity.startActivityWithAnim.
	 */
	@Override
	public void onSignal() {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
