/*
 * Confirm handler for a CustomDialog that works as both a view click listener and a dialog button
 * listener. A view click dismisses the dialog and opens the MyWallet screen, while a dialog button
 * click only dismisses it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class DialogConfirmListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final GiftCategoryActivity activity;
	final OrganizationActivity orgActivity;
	final CustomDialog dialog;
	/**
	 * Each constructor sets one of activity and orgActivity and leaves the other null.
	 */
	DialogConfirmListener(GiftCategoryActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.orgActivity = null;
		this.dialog = dialog;
	}

	DialogConfirmListener(OrganizationActivity activity, CustomDialog dialog) {
		this.activity = null;
		this.orgActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}

	/**
	 * Every buttonId is handled the same way.
	 */
	@Override
	public void onClick(DialogInterface v, int buttonId) {
		dialog.dismiss();
	}
}
