/*
 * Finishes GlobalRankActivity setup once its data is ready: it marks the data ready, opens the
 * page named by the intent's "type" extra and then shows loading. A missing extra counts as 0,
 * which clicks the first tab button; 1 moves the pager to page 1; any other value changes nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.widget.RadioButton;

class GlobalRankInitRunnable implements Runnable {
	final GlobalRankActivity activity;
	
	GlobalRankInitRunnable(GlobalRankActivity rankActivity) {
		activity=rankActivity;
	}
	
	@Override
	public void run() {
		activity.markDataReady();
		Intent intent = activity.getIntent();
		switch(intent.getIntExtra("type", 0)) {
		case 0:
			((RadioButton)activity.tabButtons.get(0)).performClick();
			break;
		case 1:
			activity.viewPager.setCurrentItem(1);
			activity.onTabSelected(1);
			break;
		default:
			break;
		}
		
		activity.showLoading();
	}
}
