package com.elvavan.cnmeach.branch.activity;

import android.view.View;

/**
 * Back image of the purchase-details title: closes the screen.
 */
class FinishButtonListener implements View.OnClickListener {
	final MyBuyDetailsActivity activity;

	FinishButtonListener(MyBuyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
