/*
 * Keeps the ranking tabs in step with the pager: selecting page N clicks tab button N, so the
 * tab's click handling runs for swipes as well as taps.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

public class RankPageChangeListener implements ViewPager.OnPageChangeListener {
	final RankActivity activity;

	public RankPageChangeListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		try {
			// A position with no matching button is skipped, and any exception thrown by the click
			// is printed rather than passed on.
			if (activity.tabButtons != null && activity.tabButtons.size() > position) {
				activity.tabButtons.get(position).performClick();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
