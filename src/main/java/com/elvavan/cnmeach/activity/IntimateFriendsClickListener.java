package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

/**
 * Click handler that shows the activity's loading state and requests the friend list again, but
 * only when App.checkNetAndLogin() passes.
 */
class IntimateFriendsClickListener implements View.OnClickListener {
	final MyIntimateFriendsActivity activity;

	IntimateFriendsClickListener(MyIntimateFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (App.checkNetAndLogin()) {
			this.activity.showLoading();
			this.activity.requestFriendList();
		}
	}
}
