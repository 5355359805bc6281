/*
 * Dismisses the CustomDialog it was built with whenever any view it is attached to is clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ActionClickListener implements View.OnClickListener {
	final MyIntimateFriendsActivity activity;
	final CustomDialog dialog;

	ActionClickListener(MyIntimateFriendsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
