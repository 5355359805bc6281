/*
 * Handler for MissionListActivity results. Every message first hides loading. what 0 sets the
 * title from the first mission's owner name and refreshes; what 2 stores the first mission as
 * missionInfo, calls onPlayStop and refreshes. A null or empty missions list, or any other code,
 * changes nothing more.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import net.dalrira.RoomTask;

class MissionListHandler extends Handler {
	final MissionListActivity activity;

	MissionListHandler(final MissionListActivity activity2) {
		super();
		this.activity = activity2;
	}

	@Override
	public void handleMessage(final Message msg) {
		activity.hideLoading();
		switch (msg.what) {
		case 0:
			if ((activity.missions != null)
					&& (activity.missions.size() > 0)) {
				RoomTask info = activity.missions.get(0);
				activity.setTitleText(
						info.getOwnerName());
				activity.refreshAdapter();
			}
			break;
		case 2:
			if ((activity.missions != null)
					&& (activity.missions.size() > 0)) {
				activity.missionInfo = activity.missions.get(0);
				activity.onPlayStop();
				activity.refreshAdapter();
			}
			break;
		}
	}
}
