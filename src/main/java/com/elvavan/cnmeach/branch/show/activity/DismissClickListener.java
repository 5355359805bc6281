package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CommonDialog;

/**
 * Closes the given CommonDialog. The activity reference is not used here.
 */
class DismissClickListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;
	final CommonDialog dialog;

	DismissClickListener(LooveeShowTimeActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
