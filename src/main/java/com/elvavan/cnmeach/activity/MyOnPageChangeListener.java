package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

import com.elvavan.duimianduixiang.R;

/**
 * Swiping the protection pager marks the matching tab (god, angel, heart) as if it was tapped.
 */
class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	private static final int[] TABS = { R.id.protect_god_btn, R.id.protect_angel_btn, R.id.protect_heart_btn };
	final EnableProtectActivity activity;

	MyOnPageChangeListener(EnableProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		if (position >= 0 && position < TABS.length) {
			activity.onClick(activity.findViewById(TABS[position]));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
