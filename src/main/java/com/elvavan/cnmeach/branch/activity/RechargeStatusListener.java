/*
 * Maps payment progress callbacks to the charge confirm activity's loading indicator. Submit start
 * shows it, and submission, failure or missing parameters hide it. Failure adds a recharge-failed
 * toast and missing parameters add a recharge-exception toast, while onOrderReady does nothing.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Payment status callback for ChargeComfirmActivity
 */
class RechargeStatusListener implements PaymentCallback {
	final ChargeComfirmActivity activity;

	RechargeStatusListener(ChargeComfirmActivity activity) {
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

	public void onFailed() {
		activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharge_failed));
	}

	@Override
	public void onMissingParams() {
		activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharge_exception));
	}
}
