/*
 * Turns payment-helper events into NewRechageActivity's loading indicator, submitting flag and
 * toasts. A start shows loading, and a submission marks the activity as submitting and hides
 * loading. Missing parameters hide loading and show an error toast.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class RechargePayCallback implements PaymentCallback {
    RechargePayCallback(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSubmitted() {
        // Marking the activity as submitting here is what the receivers and RechargeTimeoutHandler
        // later undo with setSubmitting(false).
        this.activity.setSubmitting(true);
        this.activity.hideLoading();
    }

    @Override
    public void onMissingParams() {
        this.activity.hideLoading();
        ToastUtil.getInstance().showCustomCenterToast(
                this.activity.getString(R.string.string_recharge_exception));
    }

    /** Not a PaymentCallback event; kept for a failed payment report. */
    void onPayFailed() {
        this.activity.hideLoading();
        ToastUtil.getInstance().showCustomCenterToast(
                this.activity.getString(R.string.string_recharge_failed));
    }

    @Override
    public void onOrderReady() {
    }

    @Override
    public void onSubmitStart() {
        this.activity.showLoading();
    }

    final NewRechageActivity activity;
}
