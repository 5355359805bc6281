/*
 * Reacts to broadcasts while the offline message page is open. A share result ends the loading
 * state and toasts success or failure. An intimate info reply either toasts the sworn-group status
 * its code names, or forwards the reply to the invitation status page when this page had asked for
 * it.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.IntimateInfo;
import net.dalrira.NotifyActions;

class NoticeReceiver extends BroadcastReceiver {
	final OfflineMsgActivity activity;

	NoticeReceiver(OfflineMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		IntimateInfo intimateInfo;
		boolean isSuc;
		if (action.equals(NotifyActions.ACTION_NEW_OFFLINE_MSG)) {
		} else if (NotifyActions.ACTION_SHARE_RESULT.equals(action)) {
			isSuc = intent.getBooleanExtra("isSuc", false);
			// Only a share this app started (App.shareFlagCg set) gets an answer; clearing the
			// flag lets later share results pass silently until the flag is set again.
			if (App.shareFlagCg) {
				this.activity.hideLoading();
				App.shareFlagCg = false;
				if (isSuc) {
					ToastUtil.getInstance().showCenterToast(
							this.activity
									.getString(R.string.share_success));
				} else {
					ToastUtil
							.getInstance()
							.showCenterToast(
									this.activity
											.getString(R.string.string_weibo_share_failure_msg));
				}
			}
		} else if (action.equals(NotifyActions.ACTION_INTIMATE_INFO)) {
			this.activity.hideLoading();
			intimateInfo = (IntimateInfo) intent.getBundleExtra("data")
					.getSerializable("intimate");
			// A null info, a missing code or one that does not parse gives 0, which matches none
			// of the four codes below.
			int j = intimateInfo != null ? NumberParser.parseIntOrDefault(
					intimateInfo.getCode(), 0) : 0;
			if (j == 101) {
				ToastUtil.getInstance().showCenterToast(
						this.activity
								.getString(R.string.string_sworn_not_exits));
			} else if (j == 102) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								this.activity
										.getString(R.string.string_sworn_out_time_finish_has_cancel));
			} else if (j == 898) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								this.activity
										.getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
			} else if (j == 899) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								this.activity
										.getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
			} else if (this.activity.swornBroadcastSent) {
				this.activity.swornBroadcastSent = false;
				intent.putExtra("intimateId", intimateInfo.getId());
				intent.putExtra("isInvited", true);
				intent.setClass(this.activity, InviteSwornStatusActivity.class);
				this.activity
						.startActivityWithAnim(intent);
			}
		}
	}
}
