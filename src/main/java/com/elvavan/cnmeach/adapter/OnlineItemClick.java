/*
 * Row click listener that keeps the user bound at creation and passes it, with the adapter's
 * activity, to OnlineAdapter.openUserProfile.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import net.dalrira.UserInfo2;

class OnlineItemClick implements View.OnClickListener {
	final OnlineAdapter adapter;
	final UserInfo2 user;

	OnlineItemClick(OnlineAdapter adapter, UserInfo2 user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		adapter.openUserProfile(adapter.activity, user);
	}
}
