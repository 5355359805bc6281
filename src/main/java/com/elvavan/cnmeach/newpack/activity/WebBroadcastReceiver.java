/*
 * Turns the plaza-publish broadcast into a toast on the web screen; WebViewActivity registers this
 * receiver in onCreate and unregisters it when it finishes or exits.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

/**
 * Result of a plaza post started from the page: a toast tells whether it went out.
 */
class WebBroadcastReceiver extends BroadcastReceiver {
	final WebViewActivity activity;

	WebBroadcastReceiver(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored.
		if (NotifyActions.actionPlazaPublish.equals(intent.getAction())) {
			// A broadcast without the isSuc extra counts as a failure.
			if (intent.getBooleanExtra("isSuc", false)) {
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_get_share_success));
			} else {
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_share_fail));
			}
		}
	}
}
