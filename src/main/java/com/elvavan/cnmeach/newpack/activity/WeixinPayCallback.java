package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * WeChat pay events of the Google-channel recharge screen: missing order parameters hide loading
 * and show a toast; the submit start shows loading and its end hides it; onOrderReady does nothing.
 */
class WeixinPayCallback implements PaymentCallback
{
	WeixinPayCallback(NewRechargeGoogleActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onSubmitted() {
		this.activity.hideLoading();
    }

	@Override
	public void onMissingParams() {
		this.activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(
				this.activity.getString(R.string.string_recharge_exception));
    }

	@Override
	public void onOrderReady() {
    }

	@Override
	public void onSubmitStart() {
		this.activity.showLoading();
    }

	final NewRechargeGoogleActivity activity;
}
