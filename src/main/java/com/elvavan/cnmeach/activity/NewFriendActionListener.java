/*
 * Dismisses the popup, clears NewFriendInfo's effect view and banner effect, and then opens
 * NewPersonInfo through the activity's animated start, in that order.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class NewFriendActionListener implements SignalListener {
	final NewFriendInfo info;
	final PopupDialog dialog;

	NewFriendActionListener(NewFriendInfo info, PopupDialog dialog) {
		this.info = info;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		this.dialog.dismiss();
		Intent intent = new Intent(info, NewPersonInfo.class);
		info.hideEffectView();
		info.clearBannerEffect();
		info.startActivityWithAnim(intent);
	}
}
