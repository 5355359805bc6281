/*
 * Dismisses the given dialog and nothing more. The oath-editing activity stays open, unlike with
 * the confirm listener, which also finishes it.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogCancelClickListener3 implements View.OnClickListener {
	final EditWeddingOathActivity activity;
	final CustomDialog dialog;

	DialogCancelClickListener3(EditWeddingOathActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
