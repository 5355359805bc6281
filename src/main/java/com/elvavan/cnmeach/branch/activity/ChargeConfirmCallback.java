/*
 * Bridges an HTTP result callback to the charge confirm activity. A successful request starts the
 * Alipay SDK payment, while the bundle and error callbacks do nothing.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.calnovan.ResultCallback;

/**
 * Request callback for ChargeComfirmActivity
 */
class ChargeConfirmCallback implements ResultCallback {
	final ChargeComfirmActivity activity;

	ChargeConfirmCallback(ChargeComfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResultWrap result) {
		activity.payWithAlipaySdk();
	}

	@Override
	public void onBundleReceived(Bundle data) {
		// Not used
	}

	@Override
	public void onError(Exception e) {
		// Not used
	}
}
