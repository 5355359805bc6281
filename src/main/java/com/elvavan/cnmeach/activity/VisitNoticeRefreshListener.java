/*
 * Forwards a pull-to-refresh gesture on the visit notice list to the host's refresh from the
 * server.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class VisitNoticeRefreshListener implements OnRefreshListener {

	final VisitNoticeActivity activity;

	VisitNoticeRefreshListener(VisitNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshFromServer();
	}
}
