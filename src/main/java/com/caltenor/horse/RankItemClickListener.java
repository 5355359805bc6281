/*
 * Opens the NewFriendInfo screen for the user of a tapped rank row, but does nothing when that
 * user id equals the session's own id.
 */
package com.caltenor.horse;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import net.dalrira.SelectorItem;
import net.dalrira.UserInfo2;

class RankItemClickListener implements View.OnClickListener{

	final HorseRankAdapter adapter;
	final SelectorItem item;
	
	RankItemClickListener(HorseRankAdapter adapter, SelectorItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		//点自己不跳转的
		if(!App.Session.getUserId().equals(this.item.getUserId())){
			// Only the user id is copied into the UserInfo2 that is passed under the "user" extra.
			UserInfo2 info = new UserInfo2();
			info.setUserId(this.item.getUserId());
			// The activity that ActivityTracker reports as current both builds and starts the
			// intent, so one must be current when the row is tapped.
			Intent intent = new Intent(ActivityTracker.getInstance().getCurrentActivity(), NewFriendInfo.class);
			intent.putExtra("user", info);
			ActivityTracker.getInstance().getCurrentActivity().startActivityWithAnim(intent);
		}
	}
	
}
