/*
 * On long press, copies the invite link text through InviteFriendsActivity.copyText and shows a
 * centred toast. Returning false reports the long click as not consumed, so other long-click
 * handling still runs.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class InviteFriendsLongClickListener implements View.OnLongClickListener {
	final InviteFriendsActivity activity;

	InviteFriendsLongClickListener(InviteFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		InviteFriendsActivity.copyText(activity.linkEditText.getText().toString(), activity.getBaseContext());
		ToastUtil.getInstance().showCustomCenterToast(
				activity.getResources().getString(R.string.string_copy_paste_plate));
		return false;
	}
}
