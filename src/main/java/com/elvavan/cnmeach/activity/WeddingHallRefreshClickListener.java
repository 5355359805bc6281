/*
 * Forwards every click to WeddingHallActivity.refreshList for its activity, always passing true.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class WeddingHallRefreshClickListener implements View.OnClickListener {

	final WeddingHallActivity activity;

	WeddingHallRefreshClickListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WeddingHallActivity.refreshList(activity, true);
	}
}
