package com.elvavan.cnmeach.branch.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps OrgBoxActivity.currentPage on the prize page shown; the dots follow the pager by
 * themselves (GamePropsPageControlView.bindViewPager).
 */
class PropsPageChangeListener implements ViewPager.OnPageChangeListener {
	final OrgBoxActivity activity;

	PropsPageChangeListener(OrgBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
