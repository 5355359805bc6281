package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.UserInfo2;

/**
 * A text cover (type 2) on a profile: the tap shows its title and text.
 */
class CoverTextClickListener implements View.OnClickListener {
	final NewFriendInfo activity;

	CoverTextClickListener(NewFriendInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfo2 info = (UserInfo2) v.getTag();
		if (info != null && info.getCoverInfo() != null) {
			CustomDialog dialog = CustomDialog.newOneButtonDialog(activity, false);
			dialog.setTitle(info.getCoverInfo().getTitle());
			dialog.setMessage(info.getCoverInfo().getContent());
			dialog.onSignal();
		}
	}
}
