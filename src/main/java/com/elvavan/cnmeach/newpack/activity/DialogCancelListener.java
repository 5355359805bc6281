/*
 * Click handler for a dialog's cancel button that only dismisses the CustomDialog and leaves the
 * gift category activity as it is.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogCancelListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	final CustomDialog dialog;
	DialogCancelListener(GiftCategoryActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
