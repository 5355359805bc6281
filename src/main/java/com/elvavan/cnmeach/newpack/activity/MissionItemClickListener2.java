/*
 * Item click handler for the mission list: it opens the tapped mission and colours the bottom
 * indicator image by position.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

class MissionItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
	final NewRewardMissionActivity	activity;

	MissionItemClickListener2(NewRewardMissionActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// The list position indexes activity.missions directly, so the adapter's rows and that
		// list must stay in the same order. The false flag is passed to openMission as given.
		activity.openMission((net.dalrira.RoomTask) activity.missions.get(position), false, position);
		// Positions 0 to 4 each get their own tier drawable. Any higher position leaves the
		// previous background in place.
		switch (position) {
			case 0:
				activity.galleryBottomImage
						.setBackgroundResource(R.drawable.task_point_yellow_novice);
				break;
			case 1:
				activity.galleryBottomImage
						.setBackgroundResource(R.drawable.task_point_blue_primary);
				break;
			case 2:
				activity.galleryBottomImage
						.setBackgroundResource(R.drawable.task_point_purple_intermediate);
				break;
			case 3:
				activity.galleryBottomImage
						.setBackgroundResource(R.drawable.task_point_pink_advanced);
				break;
			case 4:
				activity.galleryBottomImage
						.setBackgroundResource(R.drawable.task_point_red_xmission);
				break;
		}
	}
}
