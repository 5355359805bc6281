/*
 * Relays page selections of the owning activity's ViewPager to a MenuClickRunnable, which is built
 * from this listener and the selected position.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;

class ActiveCenterPageListener implements ViewPager.OnPageChangeListener {
	final ActiveCenterActivity owner;
	ActiveCenterPageListener(ActiveCenterActivity activeCenterActivity) {
		this.owner = activeCenterActivity;
	}

	@Override
	public void onPageSelected(int position) {
		// Posting runs the menu update on a later turn of the current thread's looper, not inside
		// the page-change callback.
		new Handler().post(new MenuClickRunnable(this, position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
