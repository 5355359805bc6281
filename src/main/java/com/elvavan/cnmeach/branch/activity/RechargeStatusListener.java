package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.pay.listener.PayResultCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Payment status callback for ChargeComfirmActivity
 */
class RechargeStatusListener implements PayResultCallback {
	final ChargeComfirmActivity activity;

	RechargeStatusListener(ChargeComfirmActivity activity) {
		this.activity = activity;
	}

	/**
	 * Nothing happens before start; the loading dialog appears only in onStart.
	 */
	@Override
	public void onPrepare() {
	}

	@Override
	public void onStart() {
		activity.showLoading();
	}

	/**
	 * Every terminal callback (complete, failed, exception) dismisses the dialog opened in
	 * onStart, so no outcome leaves it showing.
	 */
	@Override
	public void onComplete() {
		activity.hideLoading();
	}

	@Override
	public void onFailed() {
		activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharge_failed));
	}

	@Override
	public void onException() {
		activity.hideLoading();
		ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_recharge_exception));
	}
}
