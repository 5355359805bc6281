/*
 * Switches the three tabs of the offline message page; back closes the page. Each tab button logs
 * a tracking event and sets isEvaluateTab. It paints its own text and bottom line in
 * new_tab_checked and the other two in the unchecked colours, then runs the matching show method
 * and moves viewPager to that tab's page.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

class OfflineMsgClickListener implements View.OnClickListener {
	final OfflineMsgActivity activity;

	OfflineMsgClickListener(OfflineMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			this.activity.finish();
			return;
		case R.id.offline_msg_btn:
			EventTracker.onEvent(this.activity, "VIEW_OFFLINE_MSG", null,
					null);
			// The tab texts are static fields of OfflineMsgActivity, while the bottom lines belong
			// to the instance; unselected texts use new_tab_unchecked but unselected lines use
			// new_tab_line_unchecked.
			this.activity.isEvaluateTab = false;
			OfflineMsgActivity.noticeTabTextOffline.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_checked));
			this.activity.offlineMsgBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_checked));
			OfflineMsgActivity.evaluateTabText.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_unchecked));
			this.activity.evaluateBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_line_unchecked));
			OfflineMsgActivity.noticeTabText.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_unchecked));
			this.activity.noticeBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_line_unchecked));
			// The show method runs before the pager moves; offline messages are page 0, notices
			// page 1 and the evaluate button page 2.
			this.activity.showLeaveTab();
			this.activity.viewPager.setCurrentItem(0);
			return;
		case R.id.notice_btn:
			// The notice and evaluate buttons log the same event name, VIEW_SYSTEM_MSG.
			EventTracker.onEvent(this.activity, "VIEW_SYSTEM_MSG", null,
					null);
			this.activity.isEvaluateTab = false;
			OfflineMsgActivity.noticeTabTextOffline.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_unchecked));
			this.activity.offlineMsgBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_line_unchecked));
			OfflineMsgActivity.evaluateTabText.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_unchecked));
			this.activity.evaluateBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_line_unchecked));
			OfflineMsgActivity.noticeTabText.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_checked));
			this.activity.noticeBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_checked));
			this.activity.showNoticeTab();
			this.activity.viewPager.setCurrentItem(1);
			return;
		case R.id.evaluate_btn:
			EventTracker.onEvent(this.activity, "VIEW_SYSTEM_MSG", null,
					null);
			// Only this button sets isEvaluateTab true, and it calls showGiftTab.
			this.activity.isEvaluateTab = true;
			OfflineMsgActivity.noticeTabTextOffline.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_unchecked));
			this.activity.offlineMsgBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_line_unchecked));
			OfflineMsgActivity.noticeTabText.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_unchecked));
			this.activity.noticeBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_line_unchecked));
			OfflineMsgActivity.evaluateTabText.setTextColor(this.activity.getResources()
					.getColor(R.color.new_tab_checked));
			this.activity.evaluateBottomLine.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.new_tab_checked));
			this.activity.showGiftTab();
			this.activity.viewPager.setCurrentItem(2);
			return;
		// Any other view id does nothing.
		default:
			return;
		}
	}
}
