/*
 * A click listener that only dismisses the CustomDialog it was given. The activity reference is
 * stored but never used.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WeddingHallDialogClickListener implements View.OnClickListener {
	final WeddingHallActivity activity;
	final CustomDialog dialog;

	WeddingHallDialogClickListener(WeddingHallActivity activity, CustomDialog customDialog) {
		this.activity = activity;
		this.dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
