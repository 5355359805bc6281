package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * While the gift list scrolls, the balance bar slides out at the bottom and the title bar at the
 * top (their end listeners hide them); once it rests both come back.
 */
class GiftListScrollListener implements AbsListView.OnScrollListener {
	final AllMallMainActivity activity;
	private boolean barsHidden = false;

	GiftListScrollListener(AllMallMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (barsHidden) {
				barsHidden = false;
				activity.balanceLayout.setVisibility(View.VISIBLE);
				activity.balanceLayout.startAnimation(activity.giftBottomUp);
				activity.topView.setVisibility(View.VISIBLE);
				activity.topView.startAnimation(activity.giftTitleDown);
			}
		} else if (!barsHidden) {
			barsHidden = true;
			activity.balanceLayout.startAnimation(activity.giftBottomDown);
			activity.topView.startAnimation(activity.giftTitleUp);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
