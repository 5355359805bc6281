/*
 * Marks the selected page of the pager it listens to as current in chatbarAdIndicator. Scroll and
 * state callbacks are ignored.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.support.v4.view.ViewPager;

class TopBannerPageListener implements ViewPager.OnPageChangeListener {

	TopBannerPageListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		// The page index passes through unchanged.
		fragment.chatbarAdIndicator.setCurrentPage(pos);
	}

}
