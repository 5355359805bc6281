package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * Page listener of the props mall: a settled page is answered, on the next pass of the message
 * loop, by clicking its tab (OptionsMenuRunnable), so swiping and tapping a tab end in the same
 * state.
 */
class PropsMallPageListener implements ViewPager.OnPageChangeListener {
	final PropsMallMainActivity activity;

	PropsMallPageListener(PropsMallMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		new Handler().post(new OptionsMenuRunnable(this, position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
