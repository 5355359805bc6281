package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.pay.callback.PaymentCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Exceptions hide loading and show a toast. onPayStart does nothing, so the dialog appears only
 * through showLoading.
 */
class GoogleRechargePayCallback implements PaymentCallback
{
	GoogleRechargePayCallback(NewRechargeGoogleActivity activity) {
		this.activity = activity;
    }

	@Override
	public void hideLoading() {
		this.activity.hideLoading();
    }

	@Override
	public void onPayException() {
		this.activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(
				this.activity.getString(R.string.string_recharge_exception));
    }

	@Override
	public void onPayStart() {
    }

	@Override
	public void showLoading() {
		this.activity.showLoading();
    }

	final NewRechargeGoogleActivity activity;
}
