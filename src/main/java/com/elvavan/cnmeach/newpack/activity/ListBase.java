/*
 * Signal listener for a dialog on the gift category screen: it dismisses the dialog and opens the
 * MyWallet screen with the activity's transition.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class ListBase implements SignalListener {
	final GiftCategoryActivity activity;
	final CustomDialog dialog;

	ListBase(GiftCategoryActivity activity, CustomDialog dialog) {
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
