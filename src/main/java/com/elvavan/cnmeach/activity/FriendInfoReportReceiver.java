/*
 * Shows a short toast with the outcome of a report. A report-success broadcast gives the success
 * text.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class FriendInfoReportReceiver extends BroadcastReceiver {
	private final FriendInfo friendInfo;

	FriendInfoReportReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (!StringUtils.isBlank(action)) {
				// Any other non-blank action this receiver gets shows the failure text. A null
				// intent or blank action shows nothing.
				if (action.equals(NotifyActions.reportUserSuccess)) {
					Toast.makeText(this.friendInfo,
							this.friendInfo
									.getString(R.string.string_friend_info_report_success),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this.friendInfo,
							this.friendInfo
									.getString(R.string.string_friend_info_report_fail),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
