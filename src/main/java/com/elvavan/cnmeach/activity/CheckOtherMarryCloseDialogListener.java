/*
 * Button click for a util CustomDialog on CheckOtherMarryHomeActivity; the click dismisses the
 * dialog and performs no further action.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CheckOtherMarryCloseDialogListener implements View.OnClickListener {
	final CheckOtherMarryHomeActivity activity;
	final CustomDialog dialog;

	CheckOtherMarryCloseDialogListener(CheckOtherMarryHomeActivity checkOtherMarryHomeActivity, CustomDialog dialog) {
		this.activity = checkOtherMarryHomeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
