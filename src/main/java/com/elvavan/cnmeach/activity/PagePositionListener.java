package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

import com.elvavan.cnmeach.App;

/**
 * Follows the photo pager: the title shows "n/total" (1-based) and the alert view is updated for
 * the photo now shown.
 */
class PagePositionListener implements ViewPager.OnPageChangeListener {
	final ViewLargerPic activity;

	PagePositionListener(ViewLargerPic activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		int total = activity.isMyIcon ? App.Session.getPhotoCount() : activity.user.getPhotoCount();
		activity.titleView.setText(position + 1 + "/" + total);
		activity.updateAlertView(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
