/*
 * Adapter that renders MissionListActivity's RoomTask list into MissionListItemView rows. bindItem
 * resets each row, then picks the title, status text, color and icon by one of two modes chosen by
 * activity.isNormal. It then shows only the rewards that hold positive numbers. release empties
 * and drops the list, after which getCount reports 0.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.MissionListItemView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.RoomTask;

import java.util.ArrayList;

class MissionListAdapter extends BaseImageAdapter {
	private ArrayList items;
	private BaseActivity baseActivity;
	final MissionListActivity activity;

	public MissionListAdapter(final MissionListActivity activity2,
			BaseActivity activity, ArrayList objects) {
		this.activity = activity2;
		this.items = objects;
		this.baseActivity = activity;
	}

	@Override
	public void release() {
		super.release();
		if (items != null) {
			items.clear();
			// bindItem reads items with no null check, so rows must not be bound after release.
			items = null;
		}
		this.baseActivity = null;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		MissionListItemView holder;
		if (convertView == null) {
			holder = new MissionListItemView(baseActivity);
		} else {
			holder = (MissionListItemView) convertView;
		}

		bindItem(holder, position);

		return holder;
	}

	private void bindItem(MissionListItemView holder, int position) {
		RoomTask info = (RoomTask) items.get(position);
		// reset runs before any setter, so everything set below is applied on top of it, including
		// on recycled rows.
		holder.reset();
		// In non-normal mode the title is getEndTime, and the status is getDetailText in brackets,
		// or empty when there is no detail text.
		if (!activity.isNormal) {
			holder.setTitle(info.getEndTime());
			if (TextUtils.isEmpty(info.getDetailText())) {
				holder.setStatusText("");
			} else {
				holder.setStatusText("[" + info.getDetailText() + "]");
			}
			// The status code only styles the row during the silent period. Codes 1, 2 and 3 each
			// pick a color and icon, only code 1 shows the right image, and any other code keeps
			// what reset left.
			if (info.isSilentPeriod()) {
				switch (info.getStatusCode()) {
				case 1:
					holder.showRightImage();
					holder.setStatusColor("#ff9a17");
					holder.setIconBackground(R.drawable.task_point_yellow_novice);
					break;
				case 2:
					holder.setStatusColor("#e66464");
					holder.setIconBackground(R.drawable.task_point_pink_advanced);
					break;
				case 3:
					holder.setStatusColor("#6ca7f0");
					holder.setIconBackground(R.drawable.task_point_purple_intermediate);
					break;
				}
			}

			// The lock icon is hidden during the silent period and shown otherwise;
			// MissionItemClickListener likewise only opens these tasks in that period.
			if (info.isSilentPeriod())
				holder.hideLockIcon();
			else
				holder.showLockIcon();
		} else {
			// In normal mode the title is getInviteType and the style comes from getRegion, parsed
			// to an int. For example, region "2" sets the pink icon and replaces the bracketed
			// action text with string_task_doing.
			holder.setTitle(info.getInviteType());
			holder.setStatusText("[" + info.getActionText() + "]");
			int regionColorIndex = info.parseIntValue(info.getRegion());
			switch (regionColorIndex) {
			case 1:
				// Only case 1 applies the task's own getTextColorHex to the status view and shows
				// the right image.
				holder.applyTextColor(holder.statusView, info
						.getTextColorHex());
				holder.showRightImage();
				holder.setStatusColor("#ff9a17");
				holder.setIconBackground(R.drawable.task_point_yellow_novice);
				break;
			case 2:
				holder.setStatusColor("#e66464");
				holder.setStatusText(activity
						.getString(R.string.string_task_doing));
				holder.setIconBackground(R.drawable.task_point_pink_advanced);
				break;
			case 3:
				holder.setStatusColor("#6ca7f0");
				holder.setIconBackground(R.drawable.task_point_purple_intermediate);
				break;
			}
		}

		// The status set above is shown and every reward hidden first. Each reward is then shown
		// only when its value is a positive number, read in order from getPhone (charm),
		// getImageUrl (gold), getIconUrl (silver), getAddress (exp) and getBirthday (point).
		holder.statusView.setVisibility(View.VISIBLE);
		holder.hideRewardGold();
		holder.hideRewardCharm();
		holder.hideRewardExp();
		holder.hideRewardPoint();
		holder.hideRewardSilver();

		if (info.isPositiveNumber(info.getPhone())) {
			holder.showRewardCharm();
			holder.setRewardCharm(info.getPhone());
		}

		if (info.isPositiveNumber(info.getImageUrl())) {
			holder.showRewardGold();
			holder.setRewardGold(info.getImageUrl());
		}

		if (info.isPositiveNumber(info.getIconUrl())) {
			holder.showRewardSilver();
			holder.setRewardSilver(info.getIconUrl());
		}

		if (info.isPositiveNumber(info.getAddress())) {
			holder.showRewardExp();
			holder.setRewardExp(info.getAddress());
		}

		if (info.isPositiveNumber(info.getBirthday())) {
			holder.showRewardPoint();
			holder.setRewardPoint(info.getBirthday());
		}
	}

}
