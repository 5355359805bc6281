/*
 * Maps payment progress callbacks to the Google confirm activity's loading indicator. Submit start
 * shows it, and submission or missing parameters hide it. Missing parameters also show a
 * recharge-exception toast, while onOrderReady does nothing.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Payment status callback for ChargeGoogleConfirmActivity
 */
class PaymentGoogleListener implements PaymentCallback {
	final ChargeGoogleConfirmActivity activity;

	PaymentGoogleListener(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOrderReady() {
	}

	@Override
	public void onSubmitStart() {
		activity.showLoading();
	}

	@Override
	public void onSubmitted() {
		activity.hideLoading();
	}

	@Override
	public void onMissingParams() {
		activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharge_exception));
	}
}
