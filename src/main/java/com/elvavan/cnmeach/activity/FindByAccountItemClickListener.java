/*
 * Opens the profile of a tapped search result, logs an analytics event, and passes the user at the
 * tapped position in the activity's result list as a serializable extra.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.EventTracker;

import java.io.Serializable;

class FindByAccountItemClickListener implements AdapterView.OnItemClickListener {

	final FindByAccountActivity activity;

	FindByAccountItemClickListener(final FindByAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// clicks on the footer view do not open a profile
		if (activity.footerView != arg1) {
			EventTracker.onEvent(activity, "VIEW_HOME_PAGE", new String[] { "界面" }, new String[]{"按ID/昵称找人界面"});
			Intent intent = new Intent(activity, NewFriendInfo.class);
			// arg2 is the list position and indexes resultList directly, so the rows must line up
			// with the list entries one to one.
			intent.putExtra("user", (Serializable) activity.resultList.get(arg2));
			activity.startActivityWithAnim(intent);
		}
	}

}
