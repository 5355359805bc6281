/*
 * Opens NewMissionDetailActivity for a tapped mission in MissionListActivity. It passes the
 * RoomTask, with its nickname and owner name copied from activity.missionInfo, together with the
 * isNormal flag. In non-normal mode, a mission outside its silent period only shows a toast.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.RoomTask;

class MissionItemClickListener implements AdapterView.OnItemClickListener {
	final MissionListActivity activity;

	MissionItemClickListener(final MissionListActivity activity2) {
		super();
		this.activity = activity2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		if (activity.missions != null) {
			// The click index i is used directly as the index into missions, so that list must be
			// in the same order as the rows shown.
			RoomTask value = activity.missions.get(i);
			if (value != null) {
				if ((!activity.isNormal)
						&& (!value.isSilentPeriod())) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_new_mission_return));
					return;
				}
				Intent intent = new Intent(activity, NewMissionDetailActivity.class);
				value.setNickname(activity.missionInfo
						.getNickname());
				value.setOwnerName(activity.missionInfo
						.getOwnerName());
				intent.putExtra("info", value);
				intent.putExtra("isNormal", activity.isNormal);
				activity.startActivityWithAnim(intent);
			}
		}
	}
}
