package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.duimianduixiang.R;

/**
 * Buttons of the show zone: the left one leaves; the right one and the bottom bar open the
 * user's own room when the home reply says there is one (showInfo.enabled), else ask whether to
 * open a room.
 */
class ShowZoneClickListener implements View.OnClickListener {
	final ShowZoneMainTempActivity activity;

	ShowZoneClickListener(ShowZoneMainTempActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_left) {
			activity.finish();
			return;
		}
		if (activity.showInfo != null && activity.showInfo.enabled) {
			ShowRoomManager.getInstance().enterRoom(App.Session);
		} else {
			activity.showOpenRoomDialog();
		}
	}
}
