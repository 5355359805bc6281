package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Closes the given CustomDialog. The activity reference is not used here.
 */
class DismissClickListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;
	final CustomDialog dialog;

	DismissClickListener(LooveeShowTimeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
