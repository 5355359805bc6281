package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

/**
 * Pull and load-more of the speed passion list: both ask for the page at the list's start index
 * (the view sets it to 0 for a pull). Offline only the spinner is stopped.
 */
class SpeedRefreshListener implements PullRefreshNewCallback {
	final CarRankActivity activity;

	SpeedRefreshListener(CarRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
		if (App.checkNetAndLogin()) {
			activity.onPlayStop();
		} else {
			activity.speedPassionList.stopLoading();
		}
	}

	@Override
	public void onRefresh(PullRefreshAndLoadMoreNewView view) {
		if (App.checkNetAndLogin()) {
			activity.onPlayStop();
		} else {
			activity.speedPassionList.stopLoading();
		}
	}
}
