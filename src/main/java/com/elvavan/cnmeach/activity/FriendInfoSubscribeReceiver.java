/*
 * Handles subscription broadcasts by first hiding the loading indicator, then stopping when there
 * is no current user or no action.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

/**
 * Online-notice subscription results for the profile shown: the subscription state of the user is
 * updated and the profile (with its notice button) redrawn.
 */
class FriendInfoSubscribeReceiver extends BroadcastReceiver {
	final FriendInfo friendInfo;

	FriendInfoSubscribeReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The spinner is hidden before the null checks, so even an ignored broadcast ends the
		// loading state.
		friendInfo.hideLoading();
		if (FriendInfo.currentUser == null || action == null) {
			return;
		}
		if (action.equals(NotifyActions.subscribeUserSuccess)) {
			// The subscription is set on the static currentUser, so every FriendInfo instance sees
			// the change.
			FriendInfo.currentUser.setSubscription("to");
			friendInfo.refreshProfile();
		} else if (action.equals(NotifyActions.unsubscribeUserSuccess)) {
			FriendInfo.currentUser.setSubscription("none");
			friendInfo.refreshProfile();
		} else if (action.equals(NotifyActions.subscribeUserFail)) {
			// A failed subscribe changes no state and only shows the subscription-full toast; any
			// other action has no effect.
			ToastUtil.getInstance().showCenterToast(friendInfo.getString(R.string.string_friend_info_subscribe_full));
		}
	}
}
