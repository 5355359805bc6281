/*
 * Handles the gift menu choice for one user. Index 0 gifts that user through
 * WeddingHallActivity.giftUser with the given context, and every index then closes the gift menu.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

import net.dalrira.UserInfo2;

class WeddingHallGiftListener implements IndexListener {

	final WeddingHallActivity activity;

	final UserInfo2 user;
	final BaseActivity context;

	WeddingHallGiftListener(WeddingHallActivity activity, UserInfo2 user, BaseActivity context) {
		this.activity = activity;

		this.user = user;
		this.context = context;
	}

	@Override
	public void onIndexChanged(int index) {
		switch (index) {
			case 0:
				WeddingHallActivity.giftUser(activity, user, context);
				break;
			default:
				break;
		}
		activity.giftMenu.dismiss();
	}
}
