package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import java.util.ArrayList;

/**
 * Runs on the UI thread with the activity list just loaded: replaces the shown items and shows
 * either the list or the empty notice.
 */
class UpdateListRunnable implements Runnable {
	final ActiveCenterCallback callback;
	final ArrayList items;

	UpdateListRunnable(ActiveCenterCallback callback, ArrayList items) {
		this.callback = callback;
		this.items = items;
	}

	@Override
	public void run() {
		ActiveCenterActivity activity = callback.activity;
		activity.activityItems.clear();
		if (items != null) {
			activity.activityItems.addAll(items);
		}
		if (activity.activityAdapter != null) {
			activity.activityAdapter.notifyDataSetChanged();
		}
		if (activity.activityItems.isEmpty()) {
			activity.listView.setVisibility(View.GONE);
			activity.noSystemNotice.setVisibility(View.VISIBLE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.noSystemNotice.setVisibility(View.GONE);
		}
	}
}
