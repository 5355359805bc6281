/*
 * Adapter that renders each RoomTask in a list as a MissionInfoWidget, reusing recycled widgets.
 * It sets the title, lock state and icon from the task, taking the icon from the owning activity's
 * iconDrawables by task status. release clears and drops both the list and the context.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.MissionInfoWidget;

import net.dalrira.RoomTask;

import java.util.ArrayList;

class MissionListAdapter2 extends BaseImageAdapter {
	final NewRewardMissionActivity	activity;

	private ArrayList								items;
	private BaseActivity							context;

	public MissionListAdapter2(NewRewardMissionActivity activity,
			BaseActivity context, ArrayList items) {

		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	@Override
	public void release() {

		super.release();

		// Clearing empties the same list object the constructor received, so every other holder of
		// that list also sees it empty.
		if (items != null) {

			items.clear();
			items = null;
		}

		context = null;
	}

	@Override
	public int getCount() {

		return items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {

		MissionInfoWidget widget;
		// A non-null convertView is cast straight to MissionInfoWidget, since getView creates no
		// other view type.
		if (convertView == null) {
			widget = new MissionInfoWidget(context);
		}
		else
			widget = (MissionInfoWidget) convertView;
		bindItem(widget, position);
		return widget;
	}

	private void bindItem(MissionInfoWidget v, int position) {

		if (items == null || items.size() < position) return;

		RoomTask item = (RoomTask) items.get(position);

		item.getNickname();
		v.setMissionTitle(item.getNickname());
		// The lock is reset first because a recycled widget keeps the previous row's state. A
		// visible task then shows the lock; otherwise a positive sort index is shown as a label,
		// so 3 becomes "3".
		v.hideLock();
		if (item.isVisible()) {
			v.showLock();
		}
		else {
			if (item.getSortIndex() > 0) {
				v.showLockLabel(item.getSortIndex() + "");
			}
		}

		// Status is 1-based against the 0-based icon list: status 1 takes iconDrawables entry 0,
		// and status 3 takes entry 2.
		v.setIconDrawable((BitmapDrawable) activity.iconDrawables.get(item.getStatus() - 1));
	}

}
