/*
 * On click, dismisses the given CustomDialog and does nothing else. Its activity field is stored
 * but not read.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WeddingHallDismissClickListener implements View.OnClickListener {
	final WeddingHallActivity activity;
	final CustomDialog dialog;

	WeddingHallDismissClickListener(WeddingHallActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
