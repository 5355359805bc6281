/*
 * Click handler that opens MyPointsListActivity's points menu for any view it is attached to.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PointsListClickListener implements View.OnClickListener {
	final MyPointsListActivity activity;

	PointsListClickListener(MyPointsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPointsMenu();
	}
}
