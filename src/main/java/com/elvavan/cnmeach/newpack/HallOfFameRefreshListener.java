/*
 * Load-more callback for the group grid: when logged in, it reruns the activity's load through
 * onLoadError.
 */
package com.elvavan.cnmeach.newpack;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;

class HallOfFameRefreshListener implements
		PullRefreshViewLoadMoreCallback {
	final HallOfFameActivity activity;

	HallOfFameRefreshListener(HallOfFameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView view) {
		if (App.checkLogin()) {
			activity.onLoadError();
		} else {
			// Not logged in: the footer's loading state ends at once.
			activity.groupGridView.finishLoad();
		}
	}
}
