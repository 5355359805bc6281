/*
 * Page listener for the jieyi PagedView that calls loadMoreJieyi when the last loaded page is
 * current and jieyiHasMore is set; scroll start and stop do nothing.
 */
package com.elvavan.cnmeach.branch.activity;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;

class LiTangLoadMorePageListener implements PageChangeListener {
	final LiTangActivity activity;

	LiTangLoadMorePageListener(final LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStarted(PagedView pagedView) {

	}

	@Override
	public void onScrollStopped(PagedView pagedView) {

	}

	@Override
	public void onPageChanged(PagedView pagedView, int oldPage, int newPage) {
		if (activity.jieyiList != null && activity.jieyiList.size() > 0) {
			// Tests the view's current page, not newPage; with 5 entries, loading starts once page
			// 4 is current.
			if (activity.jieyiPageView.getCurrentPage() == activity.jieyiList.size() - 1 && activity.jieyiHasMore)
				activity.loadMoreJieyi();
		}

	}

}
