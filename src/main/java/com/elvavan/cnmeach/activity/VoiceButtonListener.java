/*
 * Pull-to-refresh listener for voice records. Without network and login it ends the refresh at
 * once; otherwise it prepares the refresh and, when the refresh state is 1, asks for 20 voice
 * records from the activity's record cursor.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnRefreshListener;

class VoiceButtonListener implements OnRefreshListener {
	private final WeddingHallActivity activity;

	VoiceButtonListener(WeddingHallActivity weddingHallActivity) {
		activity = weddingHallActivity;
	}

	@Override
	public void onRefresh() {

		if (!App.checkNetAndLogin())
			activity.refreshView.onRefreshComplete();
		else {

			activity.prepareRefresh();
			if (activity.refreshView.getRefreshState() == 1) {
				WeddingHallActivity.requestRecords(activity, activity.recordCursor, 20,
						activity.weddingHall.getId(), "voice");
			}
		}
	}
}
