/*
 * Maps message codes from NewRechargeGoogleActivity to its loading state. Codes 0 and 2 show the
 * indicator, while 1 and 3 hide it, toast a server timeout and clear the submitting flag. Separate
 * codes let a caller cancel one pending timeout with removeMessages without touching the other,
 * and any other code is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class GoogleRechargeTimeoutHandler extends Handler
{
	GoogleRechargeTimeoutHandler(NewRechargeGoogleActivity activity) {
		this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showLoading();
			break;
		case 1:
			activity.hideLoading();
			ToastUtil.getInstance().showCenterToast(
					App.appContext.getResources().getString(
							R.string.string_connection_server_timeout));
			activity.setSubmitting(false);
			break;
		case 2:
			this.activity.showLoading();
			break;
		case 3:
			this.activity.hideLoading();
			ToastUtil.getInstance().showCenterToast(
					App.appContext.getResources().getString(
							R.string.string_connection_server_timeout));
			this.activity.setSubmitting(false);
			break;
		}
    }

	final NewRechargeGoogleActivity activity;
}
