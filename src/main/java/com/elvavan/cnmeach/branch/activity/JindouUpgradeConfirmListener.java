package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * The button that carries the cancel label: it only closes the dialog.
 */
class JindouUpgradeConfirmListener implements View.OnClickListener {
	final CarRankActivity activity;
	private final CustomDialog dialog;

	JindouUpgradeConfirmListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
