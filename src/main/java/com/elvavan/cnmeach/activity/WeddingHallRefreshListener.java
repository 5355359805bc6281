/*
 * When not logged in, stops the pull-to-refresh. Otherwise it shows progress and, if the loader's
 * refresh state is 1, loads 20 text items for the current user and page type.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnRefreshListener;

class WeddingHallRefreshListener implements OnRefreshListener {

	final WeddingHallActivity activity;

	WeddingHallRefreshListener(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (!App.checkLogin()) {
			activity.pageLoader.stopRefresh();
		} else {
			activity.showProgress();
			if (activity.pageLoader.getRefreshState() == 1) {
				WeddingHallActivity.loadPage(activity, activity.pageType, 20, activity.currentUser.getId(), "text");
			}
		}
	}

}
