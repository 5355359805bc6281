/*
 * Bridges an HTTP result callback to the Google confirm activity. A successful request calls
 * startAlipayTrade, while the bundle and error callbacks do nothing.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.calnovan.ResultCallback;

/**
 * Request callback for ChargeGoogleConfirmActivity
 */
class ChargeGoogleCallback implements ResultCallback {
	final ChargeGoogleConfirmActivity activity;

	ChargeGoogleCallback(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResultWrap result) {
		activity.startAlipayTrade();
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
