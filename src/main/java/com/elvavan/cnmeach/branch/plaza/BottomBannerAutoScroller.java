/*
 * Advances chatbarAdPager one page every 3000 ms by reposting itself on chatbarAdHandler, so it
 * keeps cycling until it is removed from that handler.
 */
package com.elvavan.cnmeach.branch.plaza;

class BottomBannerAutoScroller implements Runnable {

	BottomBannerAutoScroller(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void run() {
		fragment.chatbarAdPager.setCurrentItem(fragment.chatbarAdIndex, true);
		fragment.chatbarAdIndex++;
		// Wraps at the indicator's page count, so three pages are shown as 0, 1, 2, 0.
		if (fragment.chatbarAdIndex == fragment.chatbarAdIndicator.getCount()) {
			fragment.chatbarAdIndex = 0;
		}
		fragment.chatbarAdHandler.postDelayed(this, 3000);
	}

}
