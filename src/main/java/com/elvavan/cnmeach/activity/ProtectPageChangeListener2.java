/*
 * Keeps MyProtectActivity's tabs in step with the ViewPager. Selecting page 0 clicks
 * protectMeLayout and page 1 clicks mineProtectLayout; other positions and scroll events do
 * nothing.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

public class ProtectPageChangeListener2 implements ViewPager.OnPageChangeListener {
	final MyProtectActivity activity;

	public ProtectPageChangeListener2(MyProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0)
			activity.protectMeLayout.performClick();
		else if (position == 1)
			activity.mineProtectLayout.performClick();
	}
}
