/*
 * Handles broadcasts for the recommend-subscribe activity. A recommended-subscribe list replaces
 * recommends, marks the activity loaded and refreshes the list. An icon download success passes
 * the path, type and view id extras to updateRecommend. An icon download failure does nothing
 * further.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class SettingRecommendSubcribeReceiver extends BroadcastReceiver {

	private final SettingRecommendSubcribeActivity activity;

	SettingRecommendSubcribeReceiver(
			SettingRecommendSubcribeActivity settingRecommendSubcribeActivity) {
		this.activity = settingRecommendSubcribeActivity;
	}

	@Override
	public void onReceive(Context arg0, Intent achIntent) {
		String action = achIntent.getAction();

		// Hiding comes before the action checks, so it happens for every action received,
		// including failures and unmatched ones.
		activity.hideLoading();
		if (action.equals(NotifyActions.getRecommentSubscribeList)) {
			ArrayList<UserInfo2> list = (ArrayList<UserInfo2>) achIntent
					.getSerializableExtra("list");
			// A missing list leaves the current recommendations and loaded unchanged.
			if (list != null) {
				// Existing recommendations are cleared before the new list is assigned from the
				// same extra.
				activity.clearRecommends();
				activity.recommends = (ArrayList<UserInfo2>) achIntent
						.getSerializableExtra("list");

				activity.loaded = true;

				activity.refreshList();
			}

		} else if (action.equals(NotifyActions.downloadIconSuccess)) {
			String path = achIntent.getStringExtra("path");
			String type = achIntent.getStringExtra("type");
			String viewid = achIntent.getStringExtra("viewid");
			activity.updateRecommend(path, type, viewid);
		} else if (action.equals(NotifyActions.downloadIconFail)) {
		}
	}
}
