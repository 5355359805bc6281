/*
 * Click handler holding a LiTangActivity and a CustomDialog; each click on its view only dismisses
 * the held dialog.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CloseDialogListener implements View.OnClickListener {
	final LiTangActivity activity;
	final CustomDialog dialog;

	CloseDialogListener(final LiTangActivity activity, final CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
