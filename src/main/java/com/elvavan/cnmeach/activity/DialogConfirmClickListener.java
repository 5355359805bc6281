/*
 * Confirming dismisses the dialog first and then finishes the oath-editing activity, so the dialog
 * is gone before its host window closes.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogConfirmClickListener implements View.OnClickListener {
	final EditWeddingOathActivity activity;
	final CustomDialog dialog;

	DialogConfirmClickListener(EditWeddingOathActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.finish();
	}

}
