/*
 * Fills the profession list from the job-list broadcast. It hides the loading indicator, replaces
 * professions with the received jobs and shows the list view. An empty result keeps the previous
 * entries and visibility, but the adapter is still notified.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.dalrira.Job;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class ProfessionReceiver  extends BroadcastReceiver{
	final EditProfession activity;

	ProfessionReceiver(EditProfession activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.hideLoading();
		if (intent.getAction().equals(NotifyActions.getUserJobList)) {
			@SuppressWarnings("unchecked")
			ArrayList<Job> list = (ArrayList<Job>) intent.getSerializableExtra("list");
			if (list.size() > 0) {
				activity.professions.clear();
				activity.professions.addAll(list);
				activity.professionListView.setVisibility(View.VISIBLE);
			}
			activity.adapter.notifyDataSetChanged();
		}
	}

}
