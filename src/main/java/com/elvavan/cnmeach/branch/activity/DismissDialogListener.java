/*
 * Click handler built with a LiTangActivity and a CustomDialog; on click it dismisses that dialog
 * and does nothing else.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissDialogListener implements View.OnClickListener {
	final LiTangActivity activity;
	final CustomDialog dialog;

	DismissDialogListener(final LiTangActivity activity, final CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
