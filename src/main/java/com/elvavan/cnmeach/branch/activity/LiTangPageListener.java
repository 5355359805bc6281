package com.elvavan.cnmeach.branch.activity;

import com.caltenor.view.library.PagedView;
import com.caltenor.view.library.PageChangeListener;

/**
 * Page changes need no handling here; every callback is left empty on purpose.
 */
public class LiTangPageListener implements PageChangeListener {
	final LiTangActivity activity;

	public LiTangPageListener(LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPagingStarted(PagedView paramPagedView) {
	}

	@Override
	public void onPageChanged(PagedView paramPagedView, int paramInt1, int paramInt2) {
	}

	@Override
	public void onPagingStopped(PagedView paramPagedView) {
	}

}
