/*
 * Starts a new fetch of notice messages through the activity each time the refresh callback fires.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class NoticeMsgRefreshListener implements OnRefreshListener {
	final NoticeMsgActivity activity;

	NoticeMsgRefreshListener(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.requestNoticeMessages();
	}
}
