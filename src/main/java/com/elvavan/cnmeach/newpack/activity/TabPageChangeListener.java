/*
 * Keeps the tabs in step with the ViewPager. Page 0 clicks firstTab and any other page clicks
 * secondTab, so the tabs' own click handlers run as on a real tap. Scroll events are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final PlazaSelectUserActivity activity;

	TabPageChangeListener(PlazaSelectUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.firstTab.performClick();
		} else {
			activity.secondTab.performClick();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
