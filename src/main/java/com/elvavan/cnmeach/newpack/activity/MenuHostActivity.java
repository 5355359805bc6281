package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * Page listener of the mall's pager: a settled page is answered, on the next pass of the message
 * loop, by clicking its tab (DelayedMenuClick), so swiping and tapping a tab end in the same state.
 */
class MenuHostActivity implements ViewPager.OnPageChangeListener {
	final AllMallMainActivity activity;

	MenuHostActivity(AllMallMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		new Handler().post(new DelayedMenuClick(this, position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
