/*
 * Dialog button listener, holding the gift-receiving activity and one CustomDialog, whose click
 * only dismisses that dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ConfirmClickListener implements View.OnClickListener {
	final RecieveGiftsAcivity activity;
	private final CustomDialog dialog;

	ConfirmClickListener(RecieveGiftsAcivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
