package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirm button of the refuel dialog: closes it and sends the add-oil request for the car's gas
 * type.
 */
class AddOilConfirmListener implements View.OnClickListener {
	final CarRankActivity activity;
	private final CustomDialog dialog;

	AddOilConfirmListener(CarRankActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.requestFuelPrice();
	}
}
