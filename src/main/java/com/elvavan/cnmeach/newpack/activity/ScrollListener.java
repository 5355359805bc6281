package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * While the gift list scrolls, the balance bar slides out at the bottom and the title bar at the
 * top (their end listeners hide them); once it rests both come back.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final GiftCategoryActivity activity;
	private boolean barsHidden = false;

	ScrollListener(GiftCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (barsHidden) {
				barsHidden = false;
				activity.myBalanceLayout.setVisibility(View.VISIBLE);
				activity.myBalanceLayout.startAnimation(activity.bottomUpAnim);
				activity.topLayout.setVisibility(View.VISIBLE);
				activity.topLayout.startAnimation(activity.titleDownAnim);
			}
		} else if (!barsHidden) {
			barsHidden = true;
			activity.myBalanceLayout.startAnimation(activity.bottomDownAnim);
			activity.topLayout.startAnimation(activity.titleUpAnim);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
