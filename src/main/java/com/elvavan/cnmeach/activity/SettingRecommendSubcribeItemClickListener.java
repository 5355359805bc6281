/*
 * Logs a home-page view event, then opens NewFriendInfo for the tapped recommendation, passing
 * that user under the "user" extra.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.UserInfo2;

class SettingRecommendSubcribeItemClickListener implements
		AdapterView.OnItemClickListener {

	private final SettingRecommendSubcribeActivity activity;

	SettingRecommendSubcribeItemClickListener(
			SettingRecommendSubcribeActivity settingRecommendSubcribeActivity) {
		this.activity = settingRecommendSubcribeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
							long id) {
		EventTracker.onEvent(activity,
				"VIEW_HOME_PAGE", new String[]{"界面"},
				new String[]{"推荐订阅界面"});
		UserInfo2 u = (UserInfo2) activity.recommends.get(pos);
		Intent intent = new Intent(activity,
				NewFriendInfo.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing NewFriendInfo in the task to the front and
		// finishes the activities above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("user", u);
		activity.startActivityWithAnim(intent);
	}
}
