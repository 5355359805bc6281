package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * The load-more footer of the points list: asks for the next page while more are known to exist.
 */
class PointsListLoadMoreListener implements View.OnClickListener {
	final MyPointsListActivity activity;

	PointsListLoadMoreListener(MyPointsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasMore) {
			activity.requestPoints();
		}
	}
}
