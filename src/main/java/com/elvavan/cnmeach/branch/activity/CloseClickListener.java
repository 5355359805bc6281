/*
 * Click handler that only dismisses the dialog it was built with; the stored activity reference is
 * kept but is not used in onClick.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CloseClickListener implements View.OnClickListener {
	final CarRankActivity activity;

	CloseClickListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View v) {
		dialog.dismiss();
	}

	private final CustomDialog dialog;
}
