/*
 * Index callback for choosing a recharge type. It records the index on the activity and in a
 * static field, and shows the matching option text.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class RechargeSelectionListener implements IndexListener {
	final NewRechargeGoogleActivity	activity;

	RechargeSelectionListener(NewRechargeGoogleActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int index) {

		// index must lie within rechargeTypeOptions, otherwise the array lookup throws.
		activity.rechargeTypeIndex = index;
		activity.rechargeTypeEdit
				.setText(activity.rechargeTypeOptions[index]);
		NewRechargeGoogleActivity.selectedRechargeType = index;
		activity.rechargeTypeEdit
				.setText(activity.rechargeTypeOptions[index]);
	}
}
