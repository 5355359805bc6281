/*
 * Click handler for a button in a com.elvavan.cnmeach.util CustomDialog shown by
 * CheckMyMarryHomeActivity; a click only dismisses that dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CheckMyMarryCloseClickListener implements View.OnClickListener {
	final CheckMyMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckMyMarryCloseClickListener(CheckMyMarryHomeActivity checkMyMarryHomeActivity, CustomDialog dialog) {
		this.activity = checkMyMarryHomeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
