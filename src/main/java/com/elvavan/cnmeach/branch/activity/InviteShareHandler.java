/*
 * Handler for InviteFriendsActivity that ends a share step: it clears the sharing flag and hides
 * loading, then for message 1 calls doShare with the Bundle's "type", or for message 2 shows a
 * save-failure toast.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class InviteShareHandler extends Handler {
	final InviteFriendsActivity activity;

	InviteShareHandler(final InviteFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs before the switch, so the flag and loading view are reset for every message,
		// unknown codes included.
		activity.sharing = false;
		activity.hideLoading();
		switch (msg.what) {
			case 1:
				int index = msg.getData().getInt("type");
				activity.doShare(index);
				break;
			case 2:
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_save_fail));
				break;
			default:
				break;
		}
	}
}
