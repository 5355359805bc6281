/*
 * Keeps topAdIndicator in step with the pager it listens to by marking the selected page as
 * current. Scroll and state callbacks are ignored.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.support.v4.view.ViewPager;

class BottomBannerPageListener implements ViewPager.OnPageChangeListener {

	BottomBannerPageListener(DiscoverFragment fragment) {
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
		// The pager's page index is used unchanged as the indicator page.
		fragment.topAdIndicator.setCurrentPage(pos);
	}

}
