/*
 * Broadcast receiver for InviteFriendsActivity that hides the loading view for any non-null
 * intent, whatever its action, and writes a trace log when the share-text result action arrives
 * with code 0.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

import net.dalrira.NotifyActions;

class InviteShareReceiver  extends BroadcastReceiver {
	final InviteFriendsActivity activity;

	InviteShareReceiver(final InviteFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			activity.hideLoading();
			if (action.equals(NotifyActions.notifyGetTaskShareTextResult)) {
				// A missing "code" extra defaults to 0, so it is logged the same as success.
				int code = intent.getIntExtra("code", 0);
				switch (code) {
					case 0:
						LogUtil.trace("成功拿到分享的文案咯");
						break;
				}
			}
		}
	}
}
