package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.pay.callback.PayResultCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Maps payment events onto the activity's loading dialog. Exception and failure each hide it and
 * show their own toast. onPayStart does nothing.
 */
class RechargePayCallback implements PayResultCallback {
    RechargePayCallback(NewRechageActivity activity) {
        super();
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
    public void onPayFailed() {
        this.activity.hideLoading();
        ToastUtil.getInstance().showCustomCenterToast(
                this.activity.getString(R.string.string_recharge_failed));
    }

    @Override
    public void onPayStart() {
    }

    @Override
    public void showLoading() {
        this.activity.showLoading();
    }

    final NewRechageActivity activity;
}
