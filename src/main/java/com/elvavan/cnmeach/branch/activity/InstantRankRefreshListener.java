package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

/**
 * Pull and load-more of the instant (F1) rank list: a pull reloads from the first page, load-more
 * asks for the page at the list's start index. Offline only the spinner is stopped.
 */
class InstantRankRefreshListener implements PullRefreshNewCallback {
	final CarRankActivity activity;

	InstantRankRefreshListener(CarRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
		if (App.checkNetAndLogin()) {
			activity.requestInstantRank(false);
		} else {
			activity.instantRankList.stopLoading();
		}
	}

	@Override
	public void onRefresh(PullRefreshAndLoadMoreNewView view) {
		if (App.checkNetAndLogin()) {
			activity.requestInstantRank(true);
		} else {
			activity.instantRankList.stopLoading();
		}
	}
}
