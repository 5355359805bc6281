/*
 * Keeps the tab buttons and content layouts in step with the page swiped to in the protection
 * pager.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.ViewPager;

public class ProtectPageChangeListener implements ViewPager.OnPageChangeListener{
	final EnableProtectActivity activity;

	public ProtectPageChangeListener(EnableProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Page 0 maps to level 3, page 1 to level 2 and page 2 to level 1. Each page clears its
		// own layout before requesting that level's list; any other page only updates tabIndex.
		activity.tabIndex = arg0;
		if (arg0 == 0) {
			activity.protectGodButton.performClick();
			activity.godContentLayout.removeAllViews();
			activity.sendLevelBroadcast(3);
		} else if (arg0 == 1) {
			activity.protectAngelButton.performClick();
			activity.angelContentLayout.removeAllViews();
			activity.sendLevelBroadcast(2);
		} else if (arg0 == 2) {
			activity.protectHeartButton.performClick();
			activity.heartContentLayout.removeAllViews();
			activity.sendLevelBroadcast(1);
		}
	}

}
