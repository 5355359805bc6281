/*
 * Page-change listener for LiTangActivity's paged view. All three callbacks (paging started, page
 * changed, paging stopped) have empty bodies, so paging triggers no action here.
 */
package com.elvavan.cnmeach.branch.activity;

import com.caltenor.view.library.PagedView;
import com.caltenor.view.library.PageChangeListener;

public class LiTangPageListener implements PageChangeListener {
	final LiTangActivity activity;

	public LiTangPageListener(LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPagingStarted(PagedView source) {
	}

	@Override
	public void onPageChanged(PagedView source, int oldPageIndex, int newPageIndex) {
	}

	@Override
	public void onPagingStopped(PagedView source) {
	}

}
