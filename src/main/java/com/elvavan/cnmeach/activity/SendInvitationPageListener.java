/*
 * Keeps the two tab buttons in step with the pager. Selecting page 0 or 1 clicks the matching
 * button so that button's own click handling runs, and other pages and scroll events do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

public class SendInvitationPageListener implements ViewPager.OnPageChangeListener {
	private final SendInvitationActivity activity;

	public SendInvitationPageListener(SendInvitationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int index) {
		if (index == 0) {
			activity.protectMeBtn.performClick();
		} else if (index == 1) {
			activity.mineProtectBtn.performClick();
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
