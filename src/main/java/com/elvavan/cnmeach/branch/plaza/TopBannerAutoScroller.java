/*
 * Pages topAdPager forward every 3000 ms by reposting itself on topAdHandler. It restarts at 0
 * once topAdIndex reaches the topAdIndicator page count, so three pages run 0, 1, 2, 0.
 */
package com.elvavan.cnmeach.branch.plaza;

class TopBannerAutoScroller implements Runnable {

	TopBannerAutoScroller(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void run() {
		fragment.topAdPager.setCurrentItem(fragment.topAdIndex, true);
		fragment.topAdIndex++;
		if (fragment.topAdIndex == fragment.topAdIndicator.getCount()) {
			fragment.topAdIndex = 0;
		}
		fragment.topAdHandler.postDelayed(this, 3000);
	}

}
