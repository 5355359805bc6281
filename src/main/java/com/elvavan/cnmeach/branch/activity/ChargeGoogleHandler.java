/*
 * Drives the Google confirm activity's loading state from message codes. Codes 0 and 2 show
 * loading. Codes 1 and 3 hide it, show the server-timeout toast and call onFlagChanged(false).
 * Unknown codes are ignored.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ChargeGoogleHandler extends Handler {
	final ChargeGoogleConfirmActivity activity;

	ChargeGoogleHandler(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			activity.showLoading();
			break;
		}
		case 1: {
			activity.hideLoading();
			ToastUtil.getInstance().showCenterToast(
					App.appContext.getResources().getString(
							R.string.string_connection_server_timeout));
			activity.onFlagChanged(false);
			break;
		}
		case 2: {
			activity.showLoading();
			break;
		}
		// Code 3 repeats code 1's timeout handling exactly.
		case 3: {
			activity.hideLoading();
			ToastUtil.getInstance().showCenterToast(
					App.appContext.getResources().getString(
							R.string.string_connection_server_timeout));
			activity.onFlagChanged(false);
			break;
		}
		}
	}
}
