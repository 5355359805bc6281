/*
 * Handles a tap on the "more" control of an AppraiseInfo screen. It widens the requested item
 * window past what is already loaded, then posts message 0 to handler3.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class AppraiseInfoClickListener implements View.OnClickListener {
	final AppraiseInfo appraiseInfo;

	AppraiseInfoClickListener(AppraiseInfo appraiseInfo) {
		this.appraiseInfo = appraiseInfo;
	}

	@Override
	public void onClick(View view) {

		// Disabling the button first stops repeated taps from posting more messages while it stays
		// disabled.
		this.appraiseInfo.moreButton.setEnabled(false);
		// The window starts at the number of items already held and ends pageCount past it. For
		// example, 20 items and a pageCount of 10 give 20 and 30.
		this.appraiseInfo.pageIndex = appraiseInfo.items.size();
		this.appraiseInfo.pageSize = appraiseInfo.items.size() + appraiseInfo.pageCount;
		this.appraiseInfo.handler3.sendEmptyMessage(0);
	}
}
