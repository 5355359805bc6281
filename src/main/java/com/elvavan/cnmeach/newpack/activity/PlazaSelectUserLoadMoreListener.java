package com.elvavan.cnmeach.newpack.activity;

/**
 * Stops the refresh indicator when no further results can be loaded.
 */
class PlazaSelectUserLoadMoreListener implements com.elvavan.cnmeach.view.OnRefreshListener {

	final PlazaSelectUserActivity activity;

	PlazaSelectUserLoadMoreListener(PlazaSelectUserActivity a) {
		this.activity = a;
	}

	@Override
	public void onRefresh() {
		// The indicator is stopped here only when nothing more can be loaded; otherwise it keeps
		// running.
		if (!PlazaSelectUserActivity.canLoadMore(activity, activity.searchText)) {
			activity.refreshView.onRefreshComplete();
		}
	}
}
