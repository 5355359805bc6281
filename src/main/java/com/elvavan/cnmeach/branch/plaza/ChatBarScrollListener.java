/*
 * Shows or hides xiehouIcon when the chatbar list's scroll state changes, comparing the list's
 * scroll offset with imageWidth. Past that offset, and only while firstLoad is true, the icon is
 * placed 200 px down and its animation is started. Back within the offset, the icon and
 * xiehouLayout are hidden, the icon returns to 50 px, and firstLoad is set so the next pass
 * animates again.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

class ChatBarScrollListener implements AbsListView.OnScrollListener {

	ChatBarScrollListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}
	final DiscoverFragment fragment;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (fragment.getListScrollY() > fragment.imageWidth) {
			if (fragment.firstLoad) {
				RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
				relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				relativeParams.setMargins(0, 200,
										  fragment.imageHeight, 0);
				fragment.xiehouIcon.setLayoutParams(relativeParams);
				fragment.xiehouIcon.setVisibility(View.VISIBLE);
				fragment.xiehouIcon.startAnimation(fragment.xiehouAnim);
			}
		} else {
			fragment.xiehouLayout.setVisibility(View.GONE);
			fragment.xiehouIcon.setVisibility(View.GONE);
			RelativeLayout.LayoutParams swipeParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
			swipeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			swipeParams.setMargins(0, 50,
								   fragment.imageHeight, 0);
			fragment.xiehouIcon.setLayoutParams(swipeParams);
			fragment.firstLoad = true;
		}

	}

	/**
	 * Nothing happens per scroll frame; the check runs only when the scroll state changes.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
