/*
 * Page listener for the wed PagedView: on each page change it posts the newly shown wedList item
 * to handler13 as message 1, and calls loadMoreWed once the last loaded page is current and
 * wedHasMore holds.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Message;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;

/** 选中当前页的具体UI变化 */
class LiTangPageSelectedListener implements PageChangeListener {
	final LiTangActivity activity;

	LiTangPageSelectedListener(final LiTangActivity activity) {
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
		if (activity.wedList != null && activity.wedList.size() > 0) {
			Message message = new Message();
			// newPage indexes wedList directly, so page numbers must match list positions or get
			// throws IndexOutOfBoundsException.
			message.obj = activity.wedList.get(newPage);
			message.what = 1;
			activity.handler13.sendMessage(message);

			if (activity.wedPageView.getCurrentPage() == activity.wedList.size() - 1 && activity.wedHasMore)
				activity.loadMoreWed();
		}
	}
}
